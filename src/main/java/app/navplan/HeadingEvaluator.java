/*
 * Animates a heading in degrees along the shorter arc, so 350 to 10 passes through 0; results can
 * be negative, e.g. 10 to 350 ends at -10.
 */
package app.navplan;

import android.animation.TypeEvaluator;

public class HeadingEvaluator implements TypeEvaluator<Number> {

    public static final HeadingEvaluator INSTANCE = new HeadingEvaluator();

    @Override
    public Float evaluate(float fraction, Number s, Number e) {
        float diff = e.floatValue() - s.floatValue();
        if (diff > 180) {
            diff = diff - 360;
        } else if (diff < -180) {
            diff = diff + 360;
        }
        return ((s.floatValue() + fraction * diff) % 360);
    }
}
