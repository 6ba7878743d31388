/*
 * Delivers one page of order-list results to SFCMatchOrderListViewModel, passing the page number
 * given at construction with each success or failure so the view model knows which page finished.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcOrderListCallback(
    val viewModel: SFCMatchOrderListViewModel,
    val page: Int
) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (null != response && response.errno == 0) {// success
            viewModel.onOrderListLoaded(page, response)
        } else {// failed
            viewModel.onOrderListFailed(page, response)
        }
    }

    /**
     * Transport errors reach the same failure handler as a nonzero errno, with the page attached.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListFailed(page, response)
    }
}
