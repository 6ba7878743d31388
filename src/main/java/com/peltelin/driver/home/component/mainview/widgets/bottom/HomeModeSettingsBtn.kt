/*
 * A bottom-bar button that opens mode settings on click and shows or hides itself from three
 * signals. While attached to a window it observes HomeStateManager, listens to OnlineStateService
 * and registers a broadcast receiver, and it removes all three on detach. The home-state Boolean
 * can show or hide the button, while the onEndOff callback and the online-link broadcast can only
 * make it visible.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineModeManager
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.ClickUtil
import com.peltelin.driver.home.state.HomeStateManager
import com.peltelin.driver.util.ModeSettingsUtil

/**
 * 订单模式设置按钮
 *
 */
class HomeModeSettingsBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeBottomBtn(context, attrs, defStyleAttr),
    View.OnClickListener, Observer<Boolean?>, LifecycleObserver,
    OnlineStateServiceProvider.OnlineStateListener {
    init {
        // Calls the superclass directly because this class's own override throws, so onClick stays
        // the only click handler.
        super.setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HomeStateManager.getInstance().addObserver(this)
        OnlineStateService.getInstance().addListener(this)
        registerBroadCastReceiver()
    }

    override fun onDetachedFromWindow() {
        HomeStateManager.getInstance().removeObserver(this)
        OnlineStateService.getInstance().removeListener(this)
        unRegisterBroadCastReceiver()
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Any outside listener is rejected so it cannot replace the debounced onClick.
        throw UnsupportedOperationException("")
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any settings screen opens.
        if (ClickUtil.isFastClick()) return
        ModeSettingsUtil.open()
        OnlineModeManager.getInstance().openSettings()
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        visibility = VISIBLE
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {

    }

    private fun registerBroadCastReceiver() {
        BroadcastUtil.register(mReceiver, "action_link_state_online")
    }

    /**
     * runCatching swallows a failed unregister, for example when the receiver was never
     * registered, and the result is discarded.
     */
    private fun unRegisterBroadCastReceiver() = runCatching {
        BroadcastUtil.unregister(mReceiver)
    }.getOrNull()

    override fun onChanged(showFlag: Boolean?) {
        // A null value leaves visibility unchanged, and false uses GONE, so the button takes no
        // layout space.
        showFlag?.let { visibility = if (it) VISIBLE else GONE }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_link_state_online" -> {
                    // The broadcast alone never shows the button; it must also be online at that
                    // moment.
                    if (OnlineStateService.getInstance().isOnline) {
                        visibility = VISIBLE
                    }
                }
            }

        }
    }
}
