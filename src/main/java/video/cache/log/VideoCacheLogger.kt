/*
 * Implements Logger by adding a fixed label to the front of the given tag and forwarding every
 * call to Logs at the matching debug, info, warn or error level. The Exception and Throwable
 * variants append the object's string form after the message. The format variants fill {}
 * placeholders before logging.
 */
package video.cache.log

import java.util.Date

import ti0.ExposedApi

import zd0.Logs

class VideoCacheLogger(tag: String) : Logger {
    private var tag: String = "视频缓存-$tag"

    companion object {
        @ExposedApi
        @JvmStatic
        fun create(tag: String): VideoCacheLogger{
            return VideoCacheLogger(tag)
        }
    }

    override fun debug(msg: String) {
        Logs.debug(tag,msg)
    }

    override fun error(msg: String) {
        Logs.error(tag,msg)
    }

    override fun errorException(msg: String, e: Exception) {
        Logs.error(tag,"$msg Exception:$e")
    }

    override fun warnDateFormat(msg: String, date: Date, path: String) {
        // Only the first two placeholders are filled, date first and then path: "at {} in {}"
        // becomes "at <date> in <path>", and any third {} stays literal.
        Logs.warn(tag,msg.replaceFirst("{}","$date").replaceFirst("{}","$path"))
    }

    override fun errorThrowable(msg: String, e: Throwable) {
        Logs.error(tag,"$msg Throwable:$e")
    }

    override fun warn(msg: String) {
        Logs.warn(tag,msg)
    }

    override fun warnException(msg: String, e: Exception) {
        Logs.warn(tag,"$msg Exception:$e")
    }

    override fun warnFormat(msg: String, add: String) {
        // Every {} is replaced with add, so "{} and {}" with add "x" logs "x and x".
        Logs.warn(tag,msg.replace("{}","$add"))
    }

    override fun info(msg: String) {
        Logs.info(tag,msg)
    }
}
