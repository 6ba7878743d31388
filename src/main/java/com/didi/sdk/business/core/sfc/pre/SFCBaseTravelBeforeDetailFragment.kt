/*
 * finish closes the hosting activity and does nothing while the fragment is detached; subclasses
 * may override the log tag.
 */
package com.didi.sdk.business.core.sfc.pre

import androidx.fragment.app.Fragment

/**
 * 行程开始前详情页基类：日志 tag，关闭即退出所在页面
 */
open class SFCBaseTravelBeforeDetailFragment : Fragment() {

    open fun getLogTag(): String = "SFCTravelBeforeDetail"

    fun finish() {
        activity?.finish()
    }
}
