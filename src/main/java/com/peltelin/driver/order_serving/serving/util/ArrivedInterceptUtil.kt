/*
 * Runs the arrived step for the order held in OrderCache. applyArrivedAppoint checks the order,
 * sends the request, and on a successful reply passes its intercept model to
 * handleArrivedIntercept, which hands it to the online-state intercept service. Both functions
 * read the current order on each call and use the shared loading indicator.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object ArrivedInterceptUtil {
    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * Returns the intercept service's result only when the current order can apply arrived, and
     * false otherwise or for a null model. Loading is shown on the top activity, or on the current
     * activity when there is none.
     */
    @JvmStatic
    fun handleArrivedIntercept(model: InterceptModel?): Boolean {
        model ?: return false
        val order = OrderCache.instance.currentOrder()
        if(order?.canApplyArrived() == true){
            val activity = ActivityStack.instance.topActivity()?:ActivityService.instance.currentActivity()
            BusinessApi.loading().show(activity)

            val param = InterceptParam.Builder()
                .setInterceptCallback { resultCode, type, message ->
                    // intercept type 19 runs the arrived check again
                    if(type == 19){
                        // Stores the callback's result code in the same model before re-entering,
                        // so the next intercept is built from the updated code.
                        model.interceptCode = resultCode
                        handleArrivedIntercept(model)
                    }
                }
                .build(model)
            return OnlineStateBusinessService.instance.intercept(param)
        } else {
            BusinessLogger.get().log(TAG, "showPickupCommonDialog order status = ${order?.mStatus}")
        }
        return false
    }

    /**
     * With an empty order id, or an order that cannot apply arrived, it only logs and sends no
     * request.
     */
    @JvmStatic
    fun applyArrivedAppoint(){
        val order = OrderCache.instance.currentOrder()
        if(TextUtil.isEmpty(order?.mOrderId)){
            BusinessLogger.get().log(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // Returning on anything but true also rules out a null order, so order.mOrderId needs no
        // null check below.
        if (order?.canApplyArrived() != true) {
            BusinessLogger.get().log(TAG, "applyArrivedAppoint order status = ${order?.mStatus}")
            return
        }
        BusinessApi.loading().show()
        RequestHttpBiz().applyArrived(order.mOrderId, object : NetRequestCallback<ApplyArrivedResponse> {
            override fun onReceiveResponse(tag: String?, response: ApplyArrivedResponse?) {
                BusinessApi.loading().hide()
                // A null response, a missing intercept or a nonzero errno all lead to the toast,
                // which may receive a null errmsg.
                if(response != null && response.intercept != null && response.errno == 0){
                    handleArrivedIntercept(response.intercept)
                }else{
                    ToastService.instance.show(response?.errmsg)
                }
            }

            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                BusinessApi.loading().hide()
                BusinessLogger.get().log(TAG, "applyArrivedAppoint error = ${response?.errno}")
            }
        })
    }
}
