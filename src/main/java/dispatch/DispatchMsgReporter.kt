/*
 * Sends one "hh_receive_msg_sw" tracking event per call. The event always carries the dispatch id,
 * status and filter flag. The current dispatch id is added only when non-empty, and the current
 * status only when non-null.
 */
package dispatch

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.TextUtil

object DispatchMsgReporter {
    fun reportReceiveMsg(dispatchId: String?, dispatchStatus: Int?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val jsonParams = HashMap<String, Any?>()
        jsonParams["dispatch_id"] = dispatchId
        jsonParams["dispatch_status"] = dispatchStatus
        jsonParams["is_filter"] = isFilter
        if (!TextUtil.isEmpty(currentDispatchId)) {
            jsonParams["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            jsonParams["current_dispatch_status"] = currentDispatchStatus
        }
        Tracker.getInstance().track("hh_receive_msg_sw", jsonParams)
    }
}
