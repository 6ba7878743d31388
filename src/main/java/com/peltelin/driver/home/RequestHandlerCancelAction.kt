/*
 * Cancels the handler's outstanding work once, using its shared atomic cancelled flag, dropping
 * the city ID subscription and cancelling four requests through HttpManager.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.HttpManager

/**
 * 取消全部未完成请求
 */
internal class RequestHandlerCancelAction(
    private val handler: HomeRepository.RequestHandler
) : () -> Unit {

    override fun invoke() = cancelRequests()

    private fun cancelRequests() {
        // Once the flag is set, later calls return here and leave the requests untouched.
        if (handler.cancelled.get()) return

        handler.cancelled.set(true)
        handler.cityIdSubscription = null

        // 取消各项请求
        val httpService = HttpManager.getInstance()
        httpService.cancel(handler.headerInfoRequest)
        httpService.cancel(handler.hotMapInfoRequest)
        httpService.cancel(handler.locInfoRequest)
        httpService.cancel(handler.rewardInfoRequest)
    }
}
