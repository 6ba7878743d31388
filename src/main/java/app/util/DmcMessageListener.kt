/*
 * Listener contract: reports the DMC message type ids it wants and handles received messages,
 * which may throw.
 */
package app.util

import dmc.DmcMessage
import marker.PushApi

/**
 * DMC下发的消息监听
 */
@PushApi
interface DmcMessageListener<T> {
    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMessage<T>)
}
