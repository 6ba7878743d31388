/*
 * Holds a fragment that may be null, and the static getView is the only way to read it back.
 */
package com.didi.sdk.business.core.sfc.pre

/**
 * 行程开始前详情页的 presenter：持有所在页面，监听者经 getView 取回它
 */
class SFCTravelBeforeDetailPresenter(private val view: SFCBaseTravelBeforeDetailFragment?) {

    companion object {
        @JvmStatic
        fun getView(presenter: SFCTravelBeforeDetailPresenter): SFCBaseTravelBeforeDetailFragment? = presenter.view
    }
}
