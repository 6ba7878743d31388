/*
 * Adapts a travel-status request to a three-argument lambda and hides the shared loading indicator
 * before reporting either outcome, so the caller never has to dismiss it.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckTravelStatusCallback(private val block: (success: Boolean, status: Int?, errmsg: String?) -> Unit) : NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, result: CheckTravelStatusResponse?) {
        BusinessApi.getLoading().hide()
        // Success requires errno to be exactly 0, so a null result reports false with a null
        // status and message.
        block(result?.errno == 0, result?.data?.status, result?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.getLoading().hide()
        block(false, null, response?.errmsg)
    }
}
