/*
 * Writes storage messages at info level, only when systemLog is true.
 */
package logging

import android.util.Log

/**
 * 存储模块日志，systemLog 为 true 时写入系统日志
 */
object StorageLogger {
    @JvmStatic
    fun log(tag: String, msg: String, systemLog: Boolean) {
        if (systemLog) {
            Log.i(tag, msg)
        }
    }
}
