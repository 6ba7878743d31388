/*
 * Finishes the pre-trip detail screen when the serving callback reports failure, and ignores
 * success.
 */
package com.didi.sdk.business.core.sfc.pre

import order.Order
import app.serving.ServingApi

/**
 * presenter order listener
 */
class PresenterOrderListener(private val presenter: SFCTravelBeforeDetailPresenter) : ServingApi.ServingCallback {
    override fun onSuccess() {
        // nothing
    }

    /**
     * If the presenter has no view, the safe call skips finish.
     */
    override fun onFailure(orderI: Order) {
        (SFCTravelBeforeDetailPresenter.getView(presenter) as SFCBaseTravelBeforeDetailFragment?)?.finish()
    }
}
