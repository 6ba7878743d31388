/*
 * Receives the business-area reply for SFCMatchOrderListViewModel, hides the loading indicator on
 * every outcome, and then either posts the area into the view model or toasts the error message.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        BusinessApi.instance().dismissLoading()
        if (null != response && response.errno == 0) {// success
            // Posts null when data or businessArea is missing, so observers must accept a null
            // area.
            viewModel.businessAreaLiveData.postValue(response.data?.businessArea)
        } else {// failed
            // A null response also lands here, and the toast is then given a null message.
            ToastService.instance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        BusinessApi.instance().dismissLoading()
        ToastService.instance().showToast(response?.errmsg)
    }
}
