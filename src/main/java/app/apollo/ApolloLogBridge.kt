/*
 * Forwards Apollo SDK logs to the Tracker: errors go out as one-pair "apollo_error" events, and
 * general logs as "apollo_log" events holding every entry. Both reporters are stateless static
 * companion functions.
 */
package app.apollo

import com.didi.sdk.business.api.Tracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

class ApolloLogBridge {

    companion object ApolloLogReporter {

        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            val key = log.getKey()
            val value = log.getValue()
            // Errors lacking a key or a value are not tracked.
            if (key != null && value != null) {
                val map = HashMap<String, Any>()
                map[key] = value
                val tracker = Tracker.getInstance()
                tracker.trackEvent("apollo_error", "", map)
            }
        }

        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val logMap = log.getEntrySet()
            // A null entry set still sends an "apollo_log" event, with an empty map.
            logMap?.let {
                for ((k, v) in it) {
                    map[k!!] = v!!
                }
            }
            Tracker.getInstance().trackEvent("apollo_log", "", map)
        }
    }
}
