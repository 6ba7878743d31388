/*
 * Routes unified-request push payloads to DMC message listeners chosen by an integer message type.
 * A map from type to listener set is filled in the background from service-loaded listeners at
 * construction, and callers can add or remove listeners at runtime, with every map change
 * synchronized on the instance. For each push, handlePushData reads "type", copies the matching
 * set under the lock and calls each listener outside it.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import app.util.DmcMessageListener
import dmc.DmcMessage
import org.json.JSONObject
import spi.ServiceLoaderUtils

/**
 * 管理 DMC 消息监听器：通过 SPI 静态加载，也支持动态注册与移除。
 *
 * @see DmcMessageListener
 */
internal class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {
    /**
     * A listener enters one set per target type; each set ignores repeat adds of the same
     * listener.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcMessageListener<*>>>()

    @Synchronized
    private fun addStaticListener(listener: DmcMessageListener<*>) {
        BusinessLogger.logger().info(TAG, "添加HhDmcDiPush监听（静态注册）：${listener::class.java.name}")
        listener.getTargetMsgTypes().forEach { type ->
            _listeners.getOrPut(type) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    private fun addStaticListeners(handlers: Iterable<DmcMessageListener<*>>) {
        handlers.forEach { addStaticListener(it) }
    }

    @Synchronized
    fun addDynamicListener(listener: DmcMessageListener<*>) {
        BusinessLogger.logger().info(TAG, "添加HhDmcDiPush监听（动态注册）：${listener::class.java.name}")
        listener.getTargetMsgTypes().forEach { type ->
            _listeners.getOrPut(type) { mutableSetOf() }.add(listener)
        }
    }

    @Synchronized
    fun addDynamicListeners(handlers: Iterable<DmcMessageListener<*>>) {
        handlers.forEach { addDynamicListener(it) }
    }

    @Synchronized
    fun removeDynamicListener(listener: DmcMessageListener<*>) {
        BusinessLogger.logger().info(TAG, "移除HhDmcDiPush监听（动态注册）：${listener::class.java.name}")
        // Removal follows the listener's current target types; a set left empty stays in the map.
        listener.getTargetMsgTypes().forEach { type ->
            _listeners[type]?.remove(listener)
        }
    }


    /**
     * 把 [data] 投递给其消息类型的监听器解析。
     */
    override fun handlePushData(data: JSONObject?) {
        data?.run {
            // 只投递给消息类型（"type"）对应的监听器，每个一次
            val targets = synchronized(this@HhDmcDiPushListenerInner) { _listeners[optInt("type")]?.toList() }
            targets?.forEach { deliver(it, this) }
        }
    }

    private fun <T> deliver(listener: DmcMessageListener<T>, json: JSONObject) {
        try {
            listener.onReceived(DmcMessage(json, listener))
        } catch (e: Exception) {
            SpiDepsApi.logError(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    override fun getMessageType(): Int = PushMessageType.kPushMessageTypeUnifyReq.value

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    init {
        // Until this finishes, pushes reach only dynamically added listeners.
        Schedulers.runOnBackground {
            // 预先加载所有静态的监听器
            val didiListeners = ServiceLoaderUtils.load(DmcMessageListener::class.java)
            addStaticListeners(didiListeners)
        }
    }
}
