/*
 * Sends speech-engine error messages to the business error log.
 */
package tts

import com.didi.sdk.business.api.BusinessLogger

/**
 * 播报引擎回调的错误日志
 */
object TtsLog {

    @JvmStatic
    fun logError(msg: String?) {
        BusinessLogger.l().error(msg)
    }
}
