/*
 * Opens the address-selection page for a result by building an explicit-package intent from a
 * PoiSelectParam and the theme. The page's reply arrives in the activity's onActivityResult under
 * requestCode.
 */
package launcher

import android.app.Activity
import android.content.Intent
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.poibase.PoiSelectParam

/**
 * 打开选址页（由 POI SDK 提供，响应 ACTION_SELECT_POI），结果回到 activity 的 onActivityResult
 */
class AddressPageLauncher private constructor(private val theme: DidiAddressTheme) {

    @Throws(AddressException::class)
    fun startForResult(activity: Activity?, param: PoiSelectParam<*, *>, requestCode: Int, isCommute: Boolean) {
        // A null activity fails here with AddressException before any intent is built.
        activity ?: throw AddressException("no activity to open the address page from")
        // setPackage limits resolution to activities in this app's own package.
        val intent = Intent(ACTION_SELECT_POI).setPackage(activity.packageName)
            .putExtra("address_type", param.addressType)
            .putExtra("entrance_page_id", param.entrancePageId)
            .putExtra("search_hint", param.searchHint)
            .putExtra("toast_text_res", param.toastTextRes)
            .putExtra("is_home_and_company_set", param.isHomeAndCompanySet)
            .putExtra("show_address_switch", param.showAddressSwitch)
            .putExtra("background_color", theme.defaultBackgroundColor)
            .putExtra("is_commute", isCommute)
        // When nothing in the package handles the action, this throws instead of letting
        // startActivityForResult fail.
        if (intent.resolveActivity(activity.packageManager) == null) {
            throw AddressException("no address page for $ACTION_SELECT_POI")
        }
        activity.startActivityForResult(intent, requestCode)
        // The theme's animations apply only because this runs right after the start call.
        activity.overridePendingTransition(theme.enterPageAnim, theme.exitPageAnim)
    }

    companion object {
        const val ACTION_SELECT_POI = "com.sdk.address.action.SELECT_POI"

        @JvmStatic
        fun create(activity: Activity?, theme: DidiAddressTheme): AddressPageLauncher = AddressPageLauncher(theme)
    }
}
