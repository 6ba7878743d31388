/*
 * Handles the end-off intercept dialog's result. Cancellation only clears EndOffInterveneDialog's
 * showing flag. Success ends off first and then clears the flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData)
    : DialogServiceProvider.DialogCallbackAdapter<Any>() {


    override fun onFailure(dialogOrderId: String?, response: Any?, key: String?) = EndOffInterveneDialog.setShowing(false)

    override fun onSuccess(dialogOrderId: String?, response: Any?, key: String?) {
        // Only intercept type 1 ends off through OnlineStateBusinessService; other types just
        // clear the flag.
        if (interceptData.type == 1) {
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        EndOffInterveneDialog.setShowing(false)
    }
}
