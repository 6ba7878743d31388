/*
 * Logs web-container messages, either under a caller tag or under the fixed Hybrid tag.
 */
package log

import android.util.Log

/**
 * 混合页面（web 容器）日志
 */
object Logger2 {
    private const val TAG = "Hybrid"

    @JvmStatic
    fun log(tag: String, msg: String) {
        // log and debug ignore TAG and use the caller's tag.
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logMessage(msg: String) {
        Log.i(TAG, msg)
    }
}
