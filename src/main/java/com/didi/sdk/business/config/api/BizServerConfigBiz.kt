/*
 * Sends a request whose URL and parameters the caller has already built, and logs the outcome
 * under one tag. A reply logs the URL with its errno, and an error logs the URL with its errmsg.
 * Nothing is returned or stored, so the reply's data is not read.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 业务配置相关请求
 */
object BizServerConfigBiz {
    private const val TAG = "BizServerConfigBiz"

    @JvmStatic
    fun request(param: NetParam) {
        NetRequestManager.getInstance().sendRequest(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                BusinessLogger.getInstance().info(TAG, "${param.url} errno=${response?.errno}")
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                BusinessLogger.getInstance().info(TAG, "${param.url} failed: ${response?.errmsg}")
            }
        })
    }
}
