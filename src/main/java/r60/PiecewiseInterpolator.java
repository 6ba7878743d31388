/*
 * Maps input between 0 and 1 by linear interpolation across evenly spaced sample values, and needs
 * at least two values. Inputs at or past either end return exactly 0 or 1, not the first or last
 * sample.
 */
package r60;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float step;

    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0.f) {
            return 0.f;
        }

        // With three values, step is 0.5; input 0.75 gives index 1 and ratio 0.5, halfway between
        // values[1] and values[2].
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float remainder = input - (index * step);
        float ratio = remainder / step;

        float a = values[index];
        float b = values[index + 1];
        return a + ratio * (b - a);
    }
}
