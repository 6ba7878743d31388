/*
 * Shows the listening ripple inside the given view when an animation starts. When it ends, the
 * ripple is hidden and its scale and alpha are restored to 1.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.Animator
import android.view.View
import com.peltelin.driver.R

/**
 * 听单波纹：动画开始时显示，结束或取消时隐藏并复原
 */
internal class RippleAnimatorListener(private val view: View) : Animator.AnimatorListener {

    /**
     * Looked up on each call; if that child is missing, nothing happens.
     */
    private fun ripple(): View? = view.findViewById(R.id.view_listening_ripple)

    override fun onAnimationStart(animation: Animator) {
        ripple()?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        ripple()?.apply {
            visibility = View.INVISIBLE
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    /**
     * Nothing to do here: a cancelled Animator also reports onAnimationEnd, which resets the
     * ripple.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
