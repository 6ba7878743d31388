package app.util

import marker.PushApi

/**
 * 业务推送消息的 listener 。
 */
@PushApi
interface PushMessageReceiver {

    /**
     * 获取接收的消息 id
     */
    fun getMsgType(): Int

    /**
     * 接收到 msgType 为 [getMsgType] 的消息。
     *
     * @param msg 接收到的消息内容。
     * @throws Throwable 处理 [msg] 时可能会抛出异常。
     */
    @Throws(Throwable::class)
    fun onMessage(msg: String?)

}
