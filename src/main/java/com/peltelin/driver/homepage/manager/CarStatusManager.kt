/*
 * Relays the online-state service's start-off and end-off events to this class's own listeners.
 * The single instance registers itself with that service once, when it is built. isOnline reads
 * the service live and caches nothing. The service's flags and extras are dropped, and listeners
 * always receive true.
 */
package com.peltelin.driver.homepage.manager

import android.os.Bundle
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 出车状态：跟随 OnlineStateService，出车/收车时通知监听者
 */
class CarStatusManager private constructor() : OnlineStateServiceProvider.OnlineStateListener {

    interface ICarStatusListener {
        fun onStartOff(isSuccess: Boolean)

        fun onEndOff(isSuccess: Boolean)
    }

    /**
     * Notification iterates over a snapshot of this copy-on-write list, so a listener may remove
     * itself from inside onStartOff or onEndOff without breaking the loop.
     */
    private val listeners = CopyOnWriteArrayList<ICarStatusListener>()

    val isOnline: Boolean
        get() = OnlineStateService.getInstance().isOnline

    init {
        // This runs only when INSTANCE is created, so events that happen before the first
        // getInstance call are not relayed.
        OnlineStateService.getInstance().addListener(this)
    }

    fun addCarStatusListener(listener: ICarStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeCarStatusListener(listener: ICarStatusListener) {
        listeners.remove(listener)
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        listeners.forEach { it.onStartOff(true) }
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        listeners.forEach { it.onEndOff(true) }
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
