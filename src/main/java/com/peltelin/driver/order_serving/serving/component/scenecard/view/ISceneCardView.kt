/*
 * View contract for the scene card, driven by SceneCardPresenter, which pushes SceneCardResponse
 * data and visibility into it.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : BaseView {

    /**
     * info may be null, so implementations must handle a missing Data.
     */
    fun setSceneCardInfo(info: SceneCardResponse.Data?)
    fun setViewVisible(visibleValue: Int)
    fun setPresenter(presenter: SceneCardPresenter?)
}
