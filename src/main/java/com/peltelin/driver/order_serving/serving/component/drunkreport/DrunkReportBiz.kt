/*
 * Sends the two drunk-report requests: one fetches the report info for an order, and one submits
 * the driver's answer to a question. Both start from the same builder, so they share the POST
 * type, main-thread callbacks and the oid parameter. report adds question_id and answer_type on
 * top.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 醉后一键举报的网络请求
 */
object DrunkReportBiz {

    @JvmStatic
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>): Any? =
        NetRequestManager.getInstance().sendRequest(builder("dGetDrunkReportInfo", orderId).build(), callback)

    @JvmStatic
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>): Any? =
        NetRequestManager.getInstance().sendRequest(
            builder("dDrunkReport", orderId)
                .addParam("question_id", questionId)
                .addParam("answer_type", answerType)
                .build(), callback
        )

    /**
     * Returns the builder before build so callers can add parameters. Each call makes a fresh
     * builder, so two requests never share parameters.
     */
    private fun builder(suffix: String, orderId: String): NetParam.Builder = NetParam.Builder()
        .setUrlSuffix(suffix)
        .setRequestType(NetRequestType.POST)
        .setThreadType(ThreadType.MAIN)
        .addParam("oid", orderId)
}
