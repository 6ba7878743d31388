package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * 城市 ID 回调：请求未被取消时把城市 ID 交给 RequestHandler
 */
internal class PerformRequestCityIdCallback(
    private val action: RequestHandlerPerformAction
) : CityIdUtil.CityIdCallback {

    init {
        action.handler.cityIdSubscription = this
    }

    override fun onCityIdResult(cityId: String?) {
        val handler = action.handler
        // Cancel clears the subscription, so a late answer is dropped.
        if (handler.cityIdSubscription !== this) return
        handler.cityIdSubscription = null
        handler.onCityId(cityId)
    }
}
