/*
 * Arms one main-thread timer per request. If cancel is not called within timeoutMillis, isTimeout
 * becomes true and the callback gets onReceiveError with null arguments.
 */
package com.peltelin.driver.order_serving.carpool.util

import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers

/**
 * 请求超时：到时未取消则标记超时，并以 onReceiveError 通知回调
 */
class TimeOutUtil(private val timeoutMillis: Long = 10_000L) {

    @Volatile
    var isTimeout: Boolean = false
        private set

    private var timeoutTask: Runnable? = null

    fun start(callback: NetRequestCallback<*>) {
        // Cancelling first leaves at most one pending timer per instance, so restarting never
        // fires the earlier callback.
        cancel()
        isTimeout = false
        val task = Runnable {
            // Set before the callback runs, so a callback that checks isTimeout already sees true.
            isTimeout = true
            callback.onReceiveError(null, null)
        }
        timeoutTask = task
        Schedulers.main.postDelayed(task, timeoutMillis)
    }

    fun cancel() {
        timeoutTask?.let { Schedulers.main.removeCallbacks(it) }
        timeoutTask = null
    }
}
