package app.dock

import com.didi.sdk.business.api.Tracker

internal class DockTracking {

    companion object DockTrackingHelper {

        /**
         * Sends the "hh_dri_dock_ck" event with the page and dock status.
         */
        @JvmStatic
        fun trackCheck(page: String, dockStatus: String, dockStatusSub: String) {
            // Both events send the same three keys, so renaming one here means renaming it in
            // trackSwitch too.
            Tracker.getInstance().track(
                "hh_dri_dock_ck", mutableMapOf<String, Any?>(
                    "page" to page,
                    "dock_status" to dockStatus,
                    "dock_status_sub" to dockStatusSub
                ))
        }

        /**
         * Sends the "hh_dri_dock_sw" event with the page and dock status.
         */
        @JvmStatic
        fun trackSwitch(page: String, dockStatus: String, dockStatusSub: String) {
            Tracker.getInstance().track(
                "hh_dri_dock_sw", mutableMapOf<String, Any?>(
                    "page" to page,
                    "dock_status" to dockStatus,
                    "dock_status_sub" to dockStatusSub
                ))
        }
    }
}
