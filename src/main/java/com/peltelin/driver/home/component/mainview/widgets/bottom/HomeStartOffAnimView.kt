/*
 * Shows a "listening" panel with a looping ripple animation while the driver is online, and hides
 * it when they go offline. The view observes the host FragmentActivity's lifecycle: ON_CREATE
 * subscribes to CarStatusManager callbacks and status broadcasts, and ON_DESTROY removes them.
 * Online signals make it visible, set the label by direct mode and start the ripple; offline
 * signals hide it and cancel the ripple. ON_RESUME starts or stops the ripple from
 * OnlineStateService, and ON_STOP cancels it.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.LayoutInflaterUtils
import com.peltelin.driver.R
import com.peltelin.driver.homepage.manager.CarStatusManager

/**
 * 出车点听界面
 */
class HomeStartOffAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    LifecycleObserver,
    CarStatusManager.ICarStatusListener {

    /**
     * Lifecycle of the host activity, kept so onDestroy can remove this observer.
     */
    private val mLifecycle: Lifecycle

    /**
     * Null until the first start, then reused, so a stop before any start does nothing.
     */
    private var mRippleAnimator: ValueAnimator? = null
    private val mListeningStateTv: TextView

    // Initialized before the observer is added, since addObserver may dispatch ON_CREATE right away
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
            // Actions not matched here are ignored.
            when (intent.action) {
                "action_car_status_online" -> onStartOff(true)
                "action_car_status_offline" -> onEndOff(true)
                "action_link_state_online" -> {
                    // A link coming back online shows the panel only if CarStatusManager already
                    // reports online.
                    if (CarStatusManager.getInstance().isOnline) {
                        onStartOff(true)
                    }
                }
            }
        }
    }

    init {
        // Only a FragmentActivity supplies the lifecycle, so any other Context makes the
        // constructor throw.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        } else {
            mLifecycle = context.lifecycle
            mLifecycle.addObserver(this)
        }

        // The layout must be inflated before findViewById, and before onStartOff below sets the
        // label text.
        LayoutInflaterUtils.inflate(R.layout.main_control_panel_n_listening_button, this, true)
        mListeningStateTv = findViewById(R.id.txt_listening_order)

        // Syncs with the current state at construction; otherwise the panel keeps its layout
        // visibility until a status change arrives.
        if (CarStatusManager.getInstance().isOnline) {
            onStartOff(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        CarStatusManager.getInstance().addCarStatusListener(this)
        BroadcastUtils.registerReceiver(mReceiver, "action_car_status_online", "action_car_status_offline", "action_link_state_offline", "action_link_state_online")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Uses OnlineStateService rather than CarStatusManager, and restarts the ripple even if it
        // was already running.
        if (OnlineStateService.getInstance().isOnline) {
            startRippleAnimation()
        } else {
            stopRippleAnimation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopRippleAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mLifecycle.removeObserver(this)
        CarStatusManager.getInstance().removeCarStatusListener(this)
        BroadcastUtils.unregisterReceiver(mReceiver)
    }

    override fun onStartOff(isSuccess: Boolean) {
        if (isSuccess) {
            visibility = View.VISIBLE
            val mode = ModeSettingsService.getInstance().config.directMode
            // A null or empty directMode picks the normal label; any other value picks the direct
            // label.
            mListeningStateTv.text = if (mode.isNullOrEmpty()) context.getString(R.string.main_control_panel_listening) else context.getString(R.string.main_control_panel_listening_direct)
            startRippleAnimation()
        }
    }

    override fun onEndOff(isSuccess: Boolean) {
        if (isSuccess) {
            visibility = View.GONE
            stopRippleAnimation()
        }
    }

    private fun startRippleAnimation() {
        // Creates the animator on the first call only; later calls restart the same instance.
        val rippleAnimatorInternal = mRippleAnimator ?: createAnimation().also {
            mRippleAnimator = it
        }
        rippleAnimatorInternal.start()
    }

    private fun createAnimation(): ValueAnimator {
        // Five values over 1500 ms at linear speed give four steps of 375 ms each. INFINITE with
        // RESTART loops from 0 until cancel is called.
        val rippleAnimator: ValueAnimator = ValueAnimator.ofInt(0, 1, 2, 3, 4).also {
            it.duration = 1500
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(RippleUpdateListener(this))
            it.addListener(RippleAnimatorListener(this))
        }
        return rippleAnimator
    }

    private fun stopRippleAnimation() {
        // cancel stops it but keeps the instance, so the next start reuses it.
        mRippleAnimator?.cancel()
    }
}
