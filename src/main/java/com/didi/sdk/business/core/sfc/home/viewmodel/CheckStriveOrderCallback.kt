/*
 * Turns the reply to a strive-order check into one Boolean for the caller's block, after hiding
 * the loading indicator; failures also toast the error message.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(val checkResultBlock: (Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance().dismissLoading()
        if (response != null && response.errno == 0) {// success
            // Only errno 0 on a non-null response counts as passing the check.
            checkResultBlock(true)
        } else {// failed
            ToastService.instance().showToast(response?.errmsg)
            checkResultBlock(false)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance().dismissLoading()
        ToastService.instance().showToast(response?.errmsg)
        // Each path, here and above, calls the block once, so the caller always gets a result.
        checkResultBlock(false)
    }
}
