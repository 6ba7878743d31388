/*
 * Receives the destination-county reply for SFCMatchOrderListViewModel, hides the loading
 * indicator on every outcome, and either posts the county info into the view model or toasts the
 * error message.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class DestCountyInfoCallback(val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        BusinessApi.instance().dismissLoading()
        if (null != response && response.errno == 0) {// success
            // Posts null when data or destCountyInfo is missing, so observers must accept a null
            // value.
            viewModel.destCountyInfoLiveData.postValue(response.data?.destCountyInfo)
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
