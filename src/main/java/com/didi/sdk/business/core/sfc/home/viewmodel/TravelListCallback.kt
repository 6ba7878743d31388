/*
 * Writes the travel list from a travel request into the view model's home data, or null on error
 * or a null result, then notifies observers.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, result: SFCTravelResponse?) {
        viewModel.homeData.travelList = result?.data
        viewModel.notifyUpdated()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // The previous list is dropped, not kept, when the request fails.
        viewModel.homeData.travelList = null
        viewModel.notifyUpdated()
    }
}
