/*
 * Listens for the running-order result broadcast and asks HomeBanner to refresh its pending-order
 * banner when the result extra is 0 or -1.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.getAction() == "action_running_order_result") {
            // A missing extra reads as 0, so it also triggers a refresh; any other value is
            // ignored.
            when (intent.getIntExtra("param_running_order_result", 0)) {
                0, -1 -> {
                    HomeBanner.refreshPendingOrder()
                    return
                }
                else -> return
            }
        }
    }
}
