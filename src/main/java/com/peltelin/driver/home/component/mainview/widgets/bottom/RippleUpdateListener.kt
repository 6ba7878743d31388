/*
 * Animates the listening ripple from an int-valued animator. Each step scales the ripple view up
 * and fades it, so step 4 gives scale 1.6 and alpha 0.2.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.view.View
import com.peltelin.driver.R

/**
 * 听单波纹：每一步（0..4）放大一级、变淡一级
 */
internal class RippleUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val step = animation.animatedValue as Int
        // If the host view has no ripple child, this frame is skipped.
        val ripple = view.findViewById<View>(R.id.view_listening_ripple) ?: return
        ripple.scaleX = 1f + step * 0.15f
        ripple.scaleY = 1f + step * 0.15f
        ripple.alpha = 1f - step / 5f
    }
}
