/*
 * Keeps one process-wide list of marketing-message listeners and hands each payload from
 * onPushReceived to all of them, in registration order, on the caller's thread. The default
 * onReceive does nothing.
 */
package com.didi.sdk.foundation.push.didi.listener

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * 营销消息推送的监听基类：注册后，推送通道收到的营销消息交给每个监听者。
 */
open class HhMarketingMsgDiPushListener {

    open fun onReceive(data: JSONObject?) {
    }

    companion object {
        /**
         * Copy-on-write, so delivery iterates a snapshot and a listener may unregister inside
         * onReceive; addIfAbsent keeps duplicates out.
         */
        private val listeners = CopyOnWriteArrayList<HhMarketingMsgDiPushListener>()

        @JvmStatic
        fun register(listener: HhMarketingMsgDiPushListener) {
            listeners.addIfAbsent(listener)
        }

        @JvmStatic
        fun unregister(listener: HhMarketingMsgDiPushListener) {
            listeners.remove(listener)
        }

        /**
         * Called by the push channel with the payload of a marketing message.
         */
        @JvmStatic
        fun onPushReceived(data: JSONObject?) {
            listeners.forEach { it.onReceive(data) }
        }
    }
}
