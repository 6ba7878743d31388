/*
 * Exposes static helpers that forward to business SDK singletons: error and info logging through
 * BusinessLogger, Passport listener registration, and the application Context from
 * BusinessContext.
 */
package app.tts

import android.content.Context
import com.didi.sdk.business.api.BusinessApi as BusinessContext
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.PassportCallbacks

class Tts {
    companion object {
        /**
         * JvmOverloads lets Java callers omit the throwable, which then defaults to null and is
         * passed to the error log with the message.
         */
        @JvmOverloads
        @JvmStatic
        fun logError(msg: String?, th: Throwable? = null) {
            BusinessLogger.l().error(msg, th)
        }

        @JvmOverloads
        @JvmStatic
        fun logInfo(msg: String?, th: Throwable? = null) {
            // Only the message reaches the info log; the throwable is not passed on
            BusinessLogger.l().info(msg)
        }

        @JvmStatic
        fun addListener(listener: PassportCallbacks.Listener) {
            Passport.getInstance().addListener(listener)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return BusinessContext.getInstance().getAppContext()
        }
    }
}
