/*
 * Copies the activity list from an acts request into the view model's home data, or clears it on
 * error, then notifies observers in both cases.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, result: SFCActResponse?) {
        // A null result also leaves the acts field null.
        viewModel.homeData.acts = result?.data
        viewModel.notifyUpdated()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.homeData.acts = null
        viewModel.notifyUpdated()
    }
}
