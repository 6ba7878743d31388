/*
 * Sends analytics events for the order-selector hall page through the shared Tracker singleton.
 * Each tracking function builds a fresh HashMap keyed by session id plus event-specific fields and
 * passes it, with a fixed event name, to trackEvent. The refresh click instead calls
 * trackSimpleEvent with no parameters. No state is kept between calls, so they may be made in any
 * order.
 */
package app.orderselector.impl

import com.didi.sdk.business.api.Tracker
import ti0.ExposedApi

/**
 * @description:选单大厅页面埋点类
 *
 */
class OrderSelectorTracker {
    companion object OrderSelectorTrackerImpl {
        /**
         * 选单页（大厅页）
         */
        const val ORDER_SELECTOR_PAGE = "order_selector"

        /**
         * 即时大厅页
         */
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"

        /**
         * 即时拦截页
         */
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        @ExposedApi
        @JvmStatic
        fun trackPageSlideDown(sessionId: String?) {
            // A new map is built per call; HashMap keeps a null session id as a null value rather
            // than dropping the key.
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            Tracker.getInstance().trackEvent("hh_choose_order_pg_sd", params)
        }

        @ExposedApi
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            // The status Int is forwarded unchanged; no range is checked here.
            params["status"] = status
            Tracker.getInstance().trackEvent("hh_choose_order_pg_sw", params)
        }

        @ExposedApi
        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            // The dispatch type is reported under the key module, not under its own name.
            params["module"] = orderDispatchType
            // This fixed page label is also sent by the sort-icon and sort-confirm events, but not
            // by card pick.
            params["page"] = "选单大厅"
            Tracker.getInstance().trackEvent("hh_choose_order_card_sw", params)
        }

        @ExposedApi
        @JvmStatic
        fun trackRefresh() {
            // This is the only event sent without a session id or any parameters.
            Tracker.getInstance().trackSimpleEvent("hh_choose_order_refresh_ck")
        }

        @ExposedApi
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            params["page"] = "选单大厅"
            Tracker.getInstance().trackEvent("hh_choose_order_sort_icon_ck", params)
        }

        @ExposedApi
        @JvmStatic
        fun trackCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            params["module"] = orderDispatchType
            Tracker.getInstance().trackEvent("hh_choose_order_card_pick_ck", params)
        }

        @ExposedApi
        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["session_id"] = sessionId
            // A null sort name is sent as a null value under sort_name.
            params["sort_name"] = sortName
            params["page"] = "选单大厅"
            Tracker.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", params)
        }
    }
}
