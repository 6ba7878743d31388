/*
 * Captures the location service's latest city id at call time, which may be null, and hands it to
 * the callback on the UI thread. A city change after the capture does not alter what the callback
 * receives.
 */
package com.peltelin.driver.sdk.util

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 城市 ID：取定位服务最近一次的城市，在主线程回调
 */
class CityIdUtil private constructor() {

    interface CityIdCallback {
        fun onCityIdResult(cityId: String?)
    }

    fun requestCityId(callback: CityIdCallback) {
        val cityId = LocationService.getInstance().cityId
        ThreadUtils.runOnUiThread(Runnable { callback.onCityIdResult(cityId) })
    }

    companion object {
        private val INSTANCE = CityIdUtil()

        @JvmStatic
        fun getInstance(): CityIdUtil = INSTANCE
    }
}
