/*
 * Forwards download log messages to a replaceable Logger, and reports log text as a tracker event
 * under the key "log".
 */
package download

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {
    const val TAG = "PkgDowloadLog"
    var logger: Logger? = null

    fun log(msg: String, e: Throwable? = null) {
            logger?.log(msg, e)
    }

    fun logEvent(msg: String) {
        DownloadTracker.Event(2)
            .put("log", msg)
            .report()
    }

    /**
     * A null argument installs DefaultLogger, so log has a target after this call; before any
     * call, log does nothing.
     */
    fun setLoggerOrDefault(logger: Logger?) {
        DownloadLog.logger = logger ?: DefaultLogger()
    }

    internal class DefaultLogger : Logger {
        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
