/*
 * Reports exposure and click events for state-detection items, each with the source and item id; a
 * null id is sent as an empty string, and clicks also carry the button label.
 */
package tracking

import com.didi.sdk.business.api.Tracker

/**
 * 状态检测项的曝光和点击埋点
 */
object EventTracker {

    private const val EVENT_SHOW = "hh_state_detection_item_sw"
    private const val EVENT_CLICK = "hh_state_detection_item_ck"

    fun showEvent(source: Int, id: String?) {
        Tracker.getInstance().trackEvent(EVENT_SHOW, mapOf("source" to source, "id" to (id ?: "")))
    }

    fun clickEvent(source: Int, id: String?, label: String) {
        Tracker.getInstance().trackEvent(EVENT_CLICK, mapOf("source" to source, "id" to (id ?: ""), "label" to label))
    }
}
