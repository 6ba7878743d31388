/*
 * Writes info and error lines to logcat under one fixed tag.
 */
package executorlog

import android.util.Log

/**
 * 线程池模块日志
 */
object Logger2 {
    private const val TAG = "TheOneExecutors"

    /**
     * Returns the object itself, so Java code can use Logger2.getLogger().
     */
    @JvmStatic
    val logger: Logger2
        get() = this

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
