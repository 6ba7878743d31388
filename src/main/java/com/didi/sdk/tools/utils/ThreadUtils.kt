/*
 * Runs work on the main thread, posting it to Schedulers.main when called from another thread.
 */
package com.didi.sdk.tools.utils

import android.os.Looper

/**
 * 线程工具
 */
object ThreadUtils {
    /**
     * 在主线程时直接执行，否则投递到主线程
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // From the main thread the task finishes before runOnUiThread returns; from any other
        // thread it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Schedulers.main.post(runnable)
        }
    }

    /**
     * 同上，接受 Kotlin 函数对象
     */
    @JvmStatic
    fun runOnUiThread(task: () -> Unit) = runOnUiThread(Runnable { task() })
}
