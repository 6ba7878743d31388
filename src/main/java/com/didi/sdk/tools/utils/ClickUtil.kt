/*
 * Debounces clicks with one timestamp shared by all callers.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * 防重复点击
 */
object ClickUtil {
    private const val MIN_CLICK_INTERVAL_MILLIS = 500L
    private var lastClickTime = 0L

    /**
     * 距上次点击不足 500ms 时为 true
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first call always passes because lastClickTime starts at 0. Every call resets the
        // timestamp, fast or not, so taps 400 ms apart stay fast indefinitely.
        val fast = lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL_MILLIS
        lastClickTime = now
        return fast
    }
}
