/*
 * Builds POST requests against RequestEnv's base URL, each with a single id parameter, and hands
 * them to NetRequestManager with the caller's callback. The callbacks are set to run on the main
 * thread. Whatever sendRequest returns goes back to the caller unchanged.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 顺风车首页请求：抢单前校验、行程状态查询
 */
object SFCHomeBiz {

    /**
     * Checks one order before it is grabbed. The result reaches the callback as a plain
     * BaseNetResponse, so no typed data comes with it.
     */
    @JvmStatic
    fun checkStriveOrder(oid: String?, callback: NetRequestCallback<BaseNetResponse>): Any? {
        // The URL suffix selects the endpoint, and the order id is the only parameter.
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dCheckStriveOrder")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", oid)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

    /**
     * Same request shape, but with travel_id as the parameter. The reply is parsed into
     * CheckTravelStatusResponse so that its status can be read.
     */
    @JvmStatic
    fun checkTravelStatus(travelId: String?, callback: NetRequestCallback<CheckTravelStatusResponse>): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dCheckTravelStatus")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }
}
