/*
 * Sends speech-engine messages to the business info log.
 */
package tts

import com.didi.sdk.business.api.BusinessLogger

/**
 * 播报引擎的日志
 */
object TtsLogger {

    @JvmStatic
    fun logInfo(msg: String?) {
        BusinessLogger.l().info(msg)
    }
}
