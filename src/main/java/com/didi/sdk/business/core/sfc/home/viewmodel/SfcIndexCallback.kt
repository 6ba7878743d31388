/*
 * Handles the home index request by storing valid data through updateSfcIndex only when its JSON
 * differs from the stored copy. Any nonzero errno, missing data or null result is treated like a
 * network error, which clears the index and notifies observers.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCIndexResponse> {
    override fun onReceiveResponse(id: String?, result: SFCIndexResponse?) {
        if (result != null && result.errno == 0 && result.data != null) {
            // Only update when the serialized index data has actually changed
            val oldData = Gson().toJson(viewModel.homeData.indexData)
            val newData = Gson().toJson(result.data)
            if (oldData != newData) {
                // When the JSON matches, nothing is posted or notified.
                viewModel.updateSfcIndex(result)
            }
        } else {
            // The response object is passed in as the BaseNetResponse, so both failure paths share
            // one reset.
            onReceiveError(id, result)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // postValue lets this reset run from a background thread.
        viewModel.loadingLiveData.postValue(false)
        viewModel.homeData.indexData = null
        viewModel.indexLiveData.postValue(null)
        viewModel.notifyUpdated()
    }
}
