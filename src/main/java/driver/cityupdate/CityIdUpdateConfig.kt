/*
 * Builds a business SDK with a city-update provider and registers it with the location service.
 * The provider's settings come from one remote config item, read fresh on each call. When that
 * item is invalid, the update is disabled and the interval and retry count fall back to built-in
 * defaults. The provider delegates to this object's public getters, so SDK callers and direct
 * callers see the same values.
 */
package driver.cityupdate

import android.app.Application
import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.api.BusinessSdk.ConfigCallback.CityUpdateProvider
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import app.serving.ServingManager as ServingController
import ti0.ExposedApi

/**
 * 城市ID更新sdk初始化配置
 */
object CityIdUpdateConfig {
    /**
     * A single shared instance is returned by the SDK callback; nothing is cached, so each getter
     * reflects the current config.
     */
    private val mCityUpdateProvider: CityUpdateProvider = object : CityUpdateProvider() {
        override fun getRetryCount(): Int {
            return CityIdUpdateConfig.getRetryCount()
        }

        override fun isEnabled(): Boolean {
            return ConfigCenter.get().get(DRIVER_UPDATE_CITY_ID_CONFIG).isValid
        }

        override fun getTimeInterval(): Long {
            return Schedulers.delayMillis(CityIdUpdateConfig.getTimeInterval())
        }

        override fun getBaseUrl(): String {
            return RequestEnv.getInstance().host
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

    }

    @ExposedApi
    @JvmStatic
    fun initialize(app: Application) {
        var sdk: BusinessSdk = BusinessSdk.Builder()
            .context(app).sourceType(SourceType.SourceTypeHonghu).scene("gs").debug(true).key(
                "driver_key"
            ).callback(object : BusinessSdk.ConfigCallback() {
                override fun getCityUpdateProvider(): CityUpdateProvider {
                    return mCityUpdateProvider
                }

                override fun isOnline(): Boolean {
                    return OnlineStateService.getInstance().isOnline()
                }

                override fun isServingReady(): Boolean {
                    return ServingController.getInstance().isReady()
                }
            }).build()
        // The built SDK is handed to the location service, which holds the config from here on.
        LocationService.getInstance().setConfig(sdk)
    }

    /**
     * 调用接口时间间隔，单位ms
     */
    @JvmStatic
    @ExposedApi
    fun getTimeInterval(): Long {
        val item = ConfigCenter.get().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!item.isValid) {
            // Invalid item: 20 * 60000 = 1,200,000 ms.
            return DEFAULT_CITY_ID_UPDATE_INTERVAL * 60000L
        }
        // The config value is in minutes; time_interval 5 gives 300,000 ms. Multiplying by a Long
        // widens the Int, so large minute values cannot overflow Int.
        return item.params.getInt(
            PARAM_TIME_INTERVAL,
            DEFAULT_CITY_ID_UPDATE_INTERVAL
        ) * 60000L
    }

    /**
     * 接口调用失败，最大重试次数
     */
    @JvmStatic
    @ExposedApi
    fun getRetryCount(): Int {
        val item = ConfigCenter.get().get(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!item.isValid) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        // A valid item that lacks retry_count also yields 3.
        return item.params.getInt(
            PARAM_RETRY_COUNT,
            DEFAULT_MAX_RETRY_COUNT
        )
    }

    /**
     * Stored in minutes; getTimeInterval converts it to milliseconds.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20 // 20分钟
    private const val DEFAULT_MAX_RETRY_COUNT = 3 // 失败最大重试次数

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"
}
