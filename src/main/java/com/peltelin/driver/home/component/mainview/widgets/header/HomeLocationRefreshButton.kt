/*
 * Spins the refresh icon while the most recent sticky LoadingStatus posted on EventBus says
 * loading. Each spin is a single 1500 ms turn that onAnimationEnd restarts for as long as loading
 * stays true, the view is visible and no stop is in progress. A status that turns loading off does
 * not cut a turn short; that turn finishes and is not restarted. The hosting activity's lifecycle
 * restarts the spin on start, stops it on stop and unregisters from EventBus on destroy.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Rotates while the sticky loading status says loading; stops when hidden, stopped or detached.
 */
class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    companion object {
        /**
         * One full 360-degree turn; with repeatCount 0 each turn ends and is restarted from
         * onAnimationEnd.
         */
        private const val ANIM_DURATION = 1500L
    }

    /**
     * Keeps a second startAnimation from beginning while a turn is already running.
     */
    private var animRunning: Boolean = false
    /**
     * True only inside stopAnimImmediately, so an end callback fired during that stop does not
     * restart the spin.
     */
    private var stopping: Boolean = false
    private var isLoading: Boolean = false
    private val lifecycle: Lifecycle

    private val mAnim: Animation by lazy {
        createRotateAnimation()
    }

    init {
        // Any other context throws, because the lifecycle observer needs an activity lifecycle.
        if (context is FragmentActivity) {
            lifecycle = context.lifecycle
            lifecycle.addObserver(this)
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)
        // Registering for a sticky event means the last posted status is delivered straight away.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status : HomeLocationRefreshButton.LoadingStatus?) {
        // A null status counts as not loading.
        if (status?.isLoading?:false) {
            isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            // This does not stop the current turn; it only keeps onAnimationEnd from starting
            // another.
            isLoading = false
        }
    }

    private fun startAnimIfIsLoading(anim: Animation) {
        if (isLoading && !animRunning && visibility == View.VISIBLE) {
            clearAnimation()
            startAnimation(anim)
            animRunning = true
        }
    }

    private fun stopAnimImmediately() {
        stopping = true
        clearAnimation()
        mAnim.cancel()
        stopping = false
        animRunning = false
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        animRunning = false
        if (!stopping) {
            startAnimIfIsLoading(animation)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE stops at once; with INVISIBLE the turn finishes and then is not restarted.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = ANIM_DURATION
            // The end angle of 360 matches the start, so the icon comes to rest upright.
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    class LoadingStatus(val isLoading : Boolean)
}
