/*
 * Tracks whether an animator run is in progress and not cancelled. Start resets both flags, and
 * end clears started after onFinished has run.
 */
package r60;

import android.animation.Animator;

import androidx.annotation.CallSuper;

public abstract class CancelAwareAnimatorListener implements Animator.AnimatorListener {

    public boolean started = false;

    public boolean cancelled = false;

    public boolean isActive() {
        return started && !cancelled;
    }

    @CallSuper
    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        started = true;
    }

    @CallSuper
    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    /**
     * Final, so the started reset cannot be skipped; onFinished runs first and still sees started
     * true, with cancelled as it was left.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        onFinished(animation);
        started = false;
    }

    public void onFinished(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
