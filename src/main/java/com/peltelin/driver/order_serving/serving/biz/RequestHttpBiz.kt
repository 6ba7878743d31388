/*
 * Sends the two in-trip POST requests: route planning keyed by travel id, and arrival application
 * keyed by order id. Both go through one shared helper. Each returns whatever the request manager
 * gives back for the sent request.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/**
 * 送驾中的网络请求
 */
class RequestHttpBiz {

    fun queryRoutePlanning(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>): Any? =
        post("dQueryRoutePlanning", "travel_id", travelId, callback)

    fun applyArrived(oid: String, callback: NetRequestCallback<ApplyArrivedResponse>): Any? =
        post("dApplyArrived", "oid", oid, callback)

    /**
     * Each request carries exactly one parameter and delivers its callback on the main thread. For
     * example, applyArrived sends oid under the dApplyArrived suffix. A request that needs more
     * fields would need its own builder, as DrunkReportBiz has.
     */
    private fun <T> post(suffix: String, key: String, value: String, callback: NetRequestCallback<T>): Any? {
        val param = NetParam.Builder()
            .setUrlSuffix(suffix)
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam(key, value)
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }
}
