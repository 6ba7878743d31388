/*
 * Declares the logging calls the video cache makes at debug, info, warn and error levels, some
 * also taking an exception, throwable, date with path, or extra text.
 */
package video.cache.log

import java.util.Date

/**
 * 视频缓存日志接口
 */
interface Logger {
    fun debug(msg: String)
    fun error(msg: String)
    fun errorException(msg: String, e: Exception)
    fun warnDateFormat(msg: String, date: Date, path: String)
    fun errorThrowable(msg: String, e: Throwable)
    fun warn(msg: String)
    fun warnException(msg: String, e: Exception)
    fun warnFormat(msg: String, add: String)
    fun info(msg: String)
}
