/*
 * Opens the address picker for a result through an AddressPageLauncher built from the activity and
 * theme passed to create; start forwards each argument unchanged and may throw AddressException.
 */
package router

import android.app.Activity
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.poibase.PoiSelectParam
import launcher.AddressPageLauncher

/**
 * 选址页的另一种叫法，由 AddressPageLauncher 打开
 */
class PoiSelectRouter private constructor(private val launcher: AddressPageLauncher) {

    @Throws(AddressException::class)
    fun start(activity: Activity?, param: PoiSelectParam<*, *>, requestCode: Int, isCommute: Boolean) =
        launcher.startForResult(activity, param, requestCode, isCommute)

    companion object {
        @JvmStatic
        fun create(activity: Activity?, theme: DidiAddressTheme) = PoiSelectRouter(AddressPageLauncher.create(activity, theme))
    }
}
