package com.didi.sdk.business.core.carstatus

import android.os.Bundle
import com.didi.sdk.business.api.OnlineStateService

/**
 * 车辆在线状态：在线与否以 OnlineStateService 为准，变化经它通知监听者
 */
class CarStatusManager private constructor() {

    var isOnline: Boolean
        get() = OnlineStateService.getInstance().isOnline
        set(value) = OnlineStateService.getInstance().setOnline(value, false, null)

    /** Started off (went online) and not yet ended off. */
    val isStartOff: Boolean
        get() = isOnline

    /**
     * Ends the shift without the driver asking: the listeners hear an end-off that the set-online
     * request did not trigger, with the reason in the extras.
     */
    fun forceOffline(showToast: Boolean, source: Int, reason: Int, clearOrder: Boolean,
                     fromPush: Boolean, fromLogout: Boolean, extra: Any?) {
        val extras = Bundle()
        extras.putBoolean("show_toast", showToast)
        extras.putInt("source", source)
        extras.putInt("reason", reason)
        extras.putBoolean("clear_order", clearOrder)
        extras.putBoolean("from_push", fromPush)
        extras.putBoolean("from_logout", fromLogout)
        extra?.let { extras.putString("extra", it.toString()) }
        OnlineStateService.getInstance().setOnline(false, false, extras)
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
