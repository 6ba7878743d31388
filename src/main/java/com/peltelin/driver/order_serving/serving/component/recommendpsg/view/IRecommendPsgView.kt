/*
 * View contract for the RecommendPsg component, driven by RecommendPsgPresenter, which pushes
 * response data, visibility changes, timed text and dismissal into it.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : BaseView {

    fun setRecommendInfo(info: RecommendPsgResponse.Data)
    fun setViewVisible(visibleValue: Int)
    /**
     * The presenter parameter is nullable, so implementations must accept null.
     */
    fun setPresenter(presenter: RecommendPsgPresenter?)
    /**
     * showText may be null; contentShowDuration sets how long it stays shown, in a unit this
     * interface does not fix.
     */
    fun showTextForDuration(showText: String?, contentShowDuration: Int)
    fun dismiss()

}
