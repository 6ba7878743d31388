/*
 * Starts a travel-status check for one travel id and reports the outcome through the given lambda
 * by way of CheckTravelStatusCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

suspend fun checkTravelStatusTask(travelId: String, block: (success: Boolean, status: Int?, errmsg: String?) -> Unit) {
    SFCHomeBiz.checkTravelStatus(travelId, CheckTravelStatusCallback(block))
}
