/*
 * Holds one volatile flag, so a write on any thread is seen by the next read on another.
 */
package com.didi.sdk.business.core.carstatus

/**
 * 收车干预弹窗：记录弹窗是否正在展示，避免重复弹出
 */
object EndOffInterveneDialog {
    @Volatile
    private var showing = false

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
