/*
 * Collects parameters for one package-download tracking event and sends them under EVENT_ID. Each
 * Event starts with its type, put chains further keys, and report sends the whole map.
 */
package download

import com.didi.sdk.business.api.Tracker

/**
 * 包下载埋点，type 区分事件
 */
object DownloadTracker {
    const val EVENT_ID = "pkg_download_event"

    class Event(type: Int) {
        /**
         * The map starts with "type", so every report carries it, but a later put("type", ...)
         * replaces it.
         */
        private val params = HashMap<String, Any>().apply { put("type", type) }

        fun put(key: String, value: Any): Event {
            params[key] = value
            return this
        }

        fun report() {
            Tracker.getInstance().track(EVENT_ID, params)
        }
    }
}
