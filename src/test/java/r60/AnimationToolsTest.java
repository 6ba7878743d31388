/*
 * Tests three animation helpers: a table-driven interpolator, an animator listener that tracks
 * whether a run was cancelled, and a resource-key lookup whose one-argument form falls back to 0.
 */
package r60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import r8.ResourceKeys;

@RunWith(RobolectricTestRunner.class)
public class AnimationToolsTest {

    @Test
    public void interpolatesLinearlyBetweenTableValues() {
        // Three table values split [0,1] into two equal pieces. So 0.25 is halfway between 0 and
        // 0.8, giving 0.4, and 0.75 is halfway between 0.8 and 1, giving 0.9.
        PiecewiseInterpolator interpolator = new PiecewiseInterpolator(new float[]{0f, 0.8f, 1f}) { };
        assertEquals(0.4f, interpolator.getInterpolation(0.25f), 1e-4);
        assertEquals(0.9f, interpolator.getInterpolation(0.75f), 1e-4);
        // Inputs outside [0,1] clamp to the first and last table values.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0);
        assertEquals(1f, interpolator.getInterpolation(2f), 0);
    }

    @Test
    public void listenerTellsCancelledRunsFromCompletedOnes() {
        final List<String> finished = new ArrayList<>();
        CancelAwareAnimatorListener listener = new CancelAwareAnimatorListener() {
            @Override
            public void onFinished(Animator animation) {
                // The listener sets cancelled itself; onFinished runs both for cancelled runs and
                // for completed ones.
                finished.add(cancelled ? "cancelled" : "done");
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        animator.addListener(listener);
        animator.start();
        // isActive is true between start and the end of the run.
        assertTrue(listener.isActive());
        animator.cancel();
        assertFalse(listener.isActive());
        // Restarting clears the cancelled flag, so the second run, idled past its 100 ms, finishes
        // as done.
        animator.start();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("[cancelled, done]", finished.toString());
    }

    @Test
    public void skinKeyWithoutMappingGivesZero() {
        ResourceKeys keys = new ResourceKeys() {
            @Override
            public int getResourceId(String name, int defaultResId) {
                // Only BTN_BG maps to a drawable; every other name gives back the default.
                return BTN_BG.equals(name) ? android.R.drawable.btn_default : defaultResId;
            }
        };
        assertEquals(android.R.drawable.btn_default, keys.getResourceId(ResourceKeys.BTN_BG));
        // The one-argument getResourceId passes 0 as the default, so an unmapped key yields 0.
        assertEquals(0, keys.getResourceId(ResourceKeys.BTN_MAIN_ICON));
    }
}
