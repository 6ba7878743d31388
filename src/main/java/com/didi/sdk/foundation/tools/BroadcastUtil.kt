/*
 * Sends and receives broadcasts inside the app through a LocalBroadcastManager bound to the driver
 * application. sendBroadcast builds an Intent from an action and an optional fill lambda, then
 * hands it to sendLocalBroadcast.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltelin.driver.app.HHDriverApplication

/**
 * 应用内（本地）广播
 */
object BroadcastUtil {
    private fun manager() = LocalBroadcastManager.getInstance(HHDriverApplication.getInstance())

    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: ((Intent) -> Unit)? = null) {
        val intent = Intent(action)
        fill?.invoke(intent)
        sendLocalBroadcast(intent)
    }

    @JvmStatic
    fun sendLocalBroadcast(intent: Intent) {
        manager().sendBroadcast(intent)
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver?, vararg actions: String) {
        // A null receiver is ignored. With no actions, the filter is still registered but matches
        // no intent, because an IntentFilter without actions never matches.
        if (receiver == null) return
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager().registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver?) {
        // A null receiver is skipped, so passing null is harmless.
        if (receiver != null) manager().unregisterReceiver(receiver)
    }
}
