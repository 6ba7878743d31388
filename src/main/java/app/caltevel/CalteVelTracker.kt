/*
 * Builds a parameter map for one walking-navigation result event and sends it with
 * Omega.trackEvent. The entrance string picks the event name and, for two of the pages, a page_id;
 * nothing is kept between calls.
 */
package app.caltevel

import com.didichuxing.omega.sdk.Omega

/**
 *  步导结果事件打点
 *  map_walk_navigation_sw	打印步导结果
 *  map_dropoff_walk_navigation_sw	打印步导结果	送乘客到目的地
 *  map_finish_walk_navigation_sw	打印步导结果	完单页面
 */
object CalteVelTracker {

    // 无结果
    const val STATUS_NO_RESULT = 6

    // 定位失败
    const val STATUS_LOCATION_FAILED = 1

    // 超过距离限制
    const val STATUS_OVER_DISTANCE_LIMIT = 2

    // 请求失败
    const val STATUS_REQUEST_FAILED = 3


    // 直线
    const val STATUS_RESULT_STRAIGHT_LINE = 4

    // 步导
    const val STATUS_RESULT_CURVE = 5

    // trackEvent
    // @param entranceSence 上车点页面 wait_pick  等车页面 call_wait
    fun track(orderId: String?, status: Int, entranceSence: String) {
        val map = HashMap<String, Any>()
        // A null or blank orderId is left out of the map instead of being sent empty.
        if (!orderId.isNullOrBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status
        // call_wait and wait_pick share an event name and differ only by page_id; order_end and
        // on_trip get their own event names with no page_id; any other value falls back to the
        // shared event with no page_id.
        when (entranceSence) {
            "call_wait" -> {
                map["page_id"] = "callwait"
                Omega.trackEvent("map_walk_navigation_sw", map)
            }
            "wait_pick" -> {
                map["page_id"] = "pickwait"
                Omega.trackEvent("map_walk_navigation_sw", map)
            }
            "order_end" ->{
                Omega.trackEvent("map_finish_walk_navigation_sw", map)
            }
            "on_trip" ->{
                Omega.trackEvent("map_dropoff_walk_navigation_sw", map)
            }
            else -> {
                Omega.trackEvent("map_walk_navigation_sw", map)
            }
        }

    }
}
