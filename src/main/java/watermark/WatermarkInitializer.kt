/*
 * Configures WatermarkAdapter with a WatermarkParams implementation. Its methods query the app
 * info, location, user and passport services each time they are called, so the values are read on
 * demand rather than captured when init runs. The implementation always supplies the fixed API URL
 * and Apollo key and never supplies extra parameters. refresh only forwards to
 * WatermarkAdapter.refresh.
 */
package watermark

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.UserService
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.foundation.passport.PassportManager
import ti0.ExposedApi
import watermark2.WatermarkAdapter
import y50.WatermarkParams

object WatermarkInitializer {

    const val API_URL = "https://guard.example/api/driver/watermark/getImage"
    const val APOLLO_KEY = "driver_watermark_enable"


    @ExposedApi
    @JvmStatic
    fun init(app: Application) {
        WatermarkAdapter.init(object : WatermarkParams {
            override fun getApplication(): Application {
                return app
            }

            override fun getPlatformType(): Int {
                // A missing or non-numeric platform type, such as "abc", becomes 2.
                return AppInfoService.getInstance().platformType?.toIntOrNull() ?: 2
            }

            override fun appVersion(): String {
                return AppInfoService.getInstance().versionName
            }

            override fun cityId(): String? {
                return LocationService.getInstance().cityId
            }

            override fun apolloKey(): String {
                return APOLLO_KEY
            }

            override fun extraParams(): HashMap<String, Any>? {
                // No extra request parameters are supplied.
                return null
            }

            override fun containerName(container: Any): String {
                // A hybrid container is named by its loaded URL, or by an empty string if the
                // model or URL is null. Any other container is named by its simple class name.
                return if (container is HybridContainer) {
                    container.hybridModel?.getUrl() ?: ""
                } else {
                    container.javaClass.simpleName
                }
            }

            override fun userId(): String? {
                return UserService.getInstance().getUserId()
            }

            override fun token(): String? {
                return Passport.getInstance().token
            }

            override fun apiUrl(): String {
                return API_URL
            }

            override fun phoneNumber(): String? {
                return PassportManager.getInstance().getPhone()
            }

        })
    }

    @ExposedApi
    @JvmStatic
    fun refresh() {
        WatermarkAdapter.refresh()
    }
}
