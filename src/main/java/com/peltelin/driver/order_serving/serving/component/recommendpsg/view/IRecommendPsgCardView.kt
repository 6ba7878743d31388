/*
 * View contract for the RecommendPsg card: a RecommendPsgCardPresenter is attached through
 * bindPresenter, and the view shows a popup built from a RecommendPsgPopupViewBean.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

interface IRecommendPsgCardView : BaseView {
    /**
     * The context may be null, but info may not.
     */
    fun showPopup(context: Context?, info: RecommendPsgPopupViewBean)
    fun bindPresenter(presenter: RecommendPsgCardPresenter)
}
