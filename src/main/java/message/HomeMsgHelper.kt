/*
 * Delivers home messages to registered listeners on the main thread: dispatch posts one task to a
 * main-looper Handler, and that task calls each listener registered when it runs.
 */
package message

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把首页消息分发给首页的监听者（在主线程回调）
 */
object HomeMsgHelper {

    fun interface Listener {
        fun onHomeMsg(msg: HomeMsg)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun addListener(listener: Listener) {
        // Adding the same listener twice still yields one callback per message.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        mainHandler.post { listeners.forEach { it.onHomeMsg(msg) } }
    }
}
