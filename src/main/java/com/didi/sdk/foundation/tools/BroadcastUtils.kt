/*
 * Gives BroadcastUtil's register and unregister the names registerReceiver and unregisterReceiver,
 * forwarding every argument unchanged.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver

/**
 * BroadcastUtil 的另一名称
 */
object BroadcastUtils {
    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver?, vararg actions: String) = BroadcastUtil.register(receiver, *actions)

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver?) = BroadcastUtil.unregister(receiver)
}
