/*
 * Checks the handler's bit flags in a fixed order and starts the matching work. For flags 2 or 4,
 * 32 and 512, it stores the fetched value and counts it, or clears the flag when no value exists.
 * Flag 8 asks CityIdUtil for a city ID, and flag 64 finishes the handler at once.
 */
package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * 发起符合条件的请求
 */
internal class RequestHandlerPerformAction(
    internal val handler: HomeRepository.RequestHandler
) : () -> Unit {

    override fun invoke() = performRequests()

    private fun performRequests() {
        // The count restarts at zero on each run; for example, with flags 2 and 32 set and both
        // values non-null, it ends at 2.
        handler.pendingCount.set(0)

        // Header info
        if (handler.hasFlag(2) || handler.hasFlag(4)) {
            // With no header value, both header flags are cleared, nothing is counted and the setter gets null.
            handler.setHeaderInfoValue(handler.getHeaderInfoValue()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.clearFlag(2)
                handler.clearFlag(4)
                null
            })
        }

        // 城市 ID
        if (handler.hasFlag(8)) {
            // The callback holds this action so it can reach the handler later; the city request
            // adds nothing to pendingCount here.
            CityIdUtil.getInstance().requestCityId(PerformRequestCityIdCallback(this))
        }

        // 热力地图信息
        if (handler.hasFlag(32)) {
            handler.setHotMapInfoValue(handler.getHotMapInfoValue()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.clearFlag(32)
                null
            })
        }

        // 奖励信息
        if (handler.hasFlag(512)) {
            handler.setRewardInfoValue(handler.getRewardInfoValue()?.also {
                handler.pendingCount.incrementAndGet()
            } ?: run {
                handler.clearFlag(512)
                null
            })
        }

        if (handler.hasFlag(64)) {
            handler.finishRequests()
        }
    }
}
