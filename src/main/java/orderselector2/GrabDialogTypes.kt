/*
 * Maps an order dispatch type to the ordered prerequisite resources a grab dialog requests,
 * keeping both lists as companion constants. Every call returns the same shared ArrayList, so
 * changes made by one caller are seen by all later callers.
 */
package orderselector2

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

/**
 * 抢单弹窗申请的前置资源
 */
class GrabDialogTypes {
    companion object {

        /**
         * 常规弹窗使用的资源
         */
        private val GRAB_NORMAL_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )

        /**
         * 相互选弹窗使用的资源
         */
        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE
        )

        /**
         * orderDispatchType 为 1 时返回相互选资源，否则返回常规资源
         */
        fun grabResByType(orderDispatchType: Int): ArrayList<GrabDialogRes> {
            return when (orderDispatchType) {
                // Only 1 selects mutual selection; 0, negative numbers and every other value fall
                // through to else.
                1 -> GRAB_NUTUAL_SELECTION_ORDER
                else -> GRAB_NORMAL_ORDER
            }
        }
    }
}
