/*
 * Configures the shared Tracker singleton at startup. It builds a NetworkConfig from the
 * application, the two hosts held by RequestEnv and an inline info provider, installs that config,
 * and then adds a fixed source_type parameter.
 */
package driver.sdk

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.NetworkConfig
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.Tracker
import ti0.ExposedApi

object SdkBootstrap {

    private const val VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    @ExposedApi
    fun init(app: Application) {
        Tracker.getInstance().apply {
            // Both hosts are read from RequestEnv only when init runs, so RequestEnv must be set
            // up before this call.
            val networkConfig = NetworkConfig.Builder()
                    .application(app)
                    .masHost(RequestEnv.getInstance().masHost)
                    .omegaHost(RequestEnv.getInstance().omegaHost)
                    .infoProvider(object : NetworkConfig.InfoProvider {
                        override fun getAccessKey(): String {
                            return ""
                        }

                        // The app id is the fixed package constant, while getPackageName reports
                        // the real package name taken from AppInfo.
                        override fun getAppId(): String {
                            return VIRTUAL_PACKAGE_NAME
                        }

                        override fun getCompanyId(): String {
                            return AppInfo.getInstance().companyId
                        }

                        override fun getPackageName(): String {
                            return AppInfo.getInstance().packageName
                        }
                    })
                    .build()
            setConfig(networkConfig)
        }
        Tracker.getInstance().putParam("source_type", 2)
    }
}
