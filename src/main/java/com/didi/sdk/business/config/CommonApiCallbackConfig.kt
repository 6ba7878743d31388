/*
 * Turns an API callback description into a network request and sends it through
 * `BizServerConfigBiz.request`. It sends nothing when the callback URL is null or empty. Location
 * placeholders in the callback parameters are replaced with values from
 * `LocationService.lastLocation` before the parameters are attached.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil

object CommonApiCallbackConfig {
    const val EXTRA_PARAM_CITY_ID = "city_id"
    const val EXTRA_PARAM_LAT = "lat"
    const val EXTRA_PARAM_LNG = "lng"

    @JvmStatic
    fun sendApiCallback(info: ConfigServiceProvider.ApiCallbackInfo?) {
        buildCallbackParam(info)?.let {
            BizServerConfigBiz.request(it)
        }
    }

    private fun buildCallbackParam(info: ConfigServiceProvider.ApiCallbackInfo?): NetParam? {
        // A missing URL stops here, so `sendApiCallback` makes no request.
        if (TextUtil.isEmpty(info?.callbackUrl)) return null
        val builder = NetParam.Builder()
        builder.setUrl(info?.callbackUrl)
        // This writes into the caller's own map. Only keys that are already present are
        // overwritten, and lat/lng are replaced only when both are present.
        info?.callbackParam?.apply {
            if (containsKey(EXTRA_PARAM_CITY_ID)) {
                put(EXTRA_PARAM_CITY_ID, LocationService.lastLocation.cityId)
            }
            if (containsKey(EXTRA_PARAM_LAT) && containsKey(EXTRA_PARAM_LNG)) {
                put(EXTRA_PARAM_LAT, LocationService.lastLocation.latitude)
                put(EXTRA_PARAM_LNG, LocationService.lastLocation.longitude)
            }
        }?.let {
            builder.addParams(it)
        }
        return builder.build()
    }
}
