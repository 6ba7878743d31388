/*
 * Routes typed push messages. Each subclass declares its message type and registers itself, and
 * onPushReceived calls handlePushData only on listeners whose type equals the incoming one.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * 推送通道上某一消息类型的监听基类：注册后，推送通道收到该类型的消息时交给 [handlePushData]。
 */
abstract class HhAbsNormalDiPushListener {

    open fun handlePushData(data: JSONObject?) {
    }

    abstract fun getMessageType(): Int

    companion object {
        /**
         * Copy-on-write, so dispatch iterates a snapshot and tolerates register or unregister
         * during delivery; addIfAbsent blocks duplicates.
         */
        private val listeners = CopyOnWriteArrayList<HhAbsNormalDiPushListener>()

        @JvmStatic
        fun register(listener: HhAbsNormalDiPushListener) {
            listeners.addIfAbsent(listener)
        }

        @JvmStatic
        fun unregister(listener: HhAbsNormalDiPushListener) {
            listeners.remove(listener)
        }

        /**
         * Called by the push channel with a message of the given type.
         */
        @JvmStatic
        fun onPushReceived(messageType: Int, data: JSONObject?) {
            // getMessageType is asked again for every message; when no listener matches, the
            // message is dropped without notice.
            listeners.filter { it.getMessageType() == messageType }.forEach { it.handlePushData(data) }
        }
    }
}
