/*
 * Holds one fixed set of animation parameters: interpolators, a scale factor, value and index
 * ranges, and repeat settings. The constructor assigns each of them once, with no checks or
 * defaults.
 */
package r60;

import android.view.animation.Interpolator;

public class AnimatorConfig {

    public final Interpolator alphaInterpolator;

    public final Interpolator scaleInterpolator;

    public final float scaleFactor;

    /**
     * The caller's array is stored as passed, not copied, so later changes to it show through
     * here.
     */
    public final int[] indices;

    public final float startValue;

    public final float endValue;

    public final int startIndex;

    public final int endIndex;

    public final int repeatCount;

    public final int repeatMode;

    public AnimatorConfig(Interpolator alpha, Interpolator scale, float factor, int[] indices,
                   float start, float end, int startIndex, int endIndex, int repeatCount, int repeatMode) {
        this.alphaInterpolator = alpha;
        this.scaleInterpolator = scale;
        this.scaleFactor = factor;
        this.indices = indices;
        this.startValue = start;
        this.endValue = end;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
    }
}
