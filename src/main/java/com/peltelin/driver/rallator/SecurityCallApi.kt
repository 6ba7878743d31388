/*
 * Reports call status to the backend: uploadCallStatus builds a request from the base URL with the
 * suffix dUploadCallStatus, adding the order id, phone id, phone type and status as parameters. It
 * then hands the request to NetRequestManager, doing all of this inside a task given to
 * Schedulers.Companion.execute.
 */
package com.peltelin.driver.rallator

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.Schedulers

/**
 * 安全拨打API类
 */
class SecurityCallApi {
    companion object {
        /**
         * 上传拨打电话状态，不同手机拨打号码类型，与本次拨打状态状态通知后台
         */
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse?>?
        ) {
            // The base URL is read when the task runs, not when uploadCallStatus is called.
            Schedulers.Companion.execute {
                val param = NetParam.Builder()
                    .setUrl(RequestEnv.getInstance().getBaseUrl())
                    .setUrlSuffix("dUploadCallStatus")
                    .addParam("oid", oid)
                    .addParam(
                        "phone_id",
                        phoneId
                    )
                    .addParam(
                        "phone_type",
                        phoneType
                    )
                    .addParam("status", status)

                // The callback is passed on exactly as given; OrderSelectorBusinessService passes
                // null.
                NetRequestManager.getInstance().sendRequest(
                    param.build(),
                    callback
                )
            }
        }
    }
}
