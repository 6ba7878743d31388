/*
 * Equality test for doubles with an absolute tolerance.
 */
package app.navi;

public final class MathUtils {

    private static final double EPSILON = 1e-6;

    /** 两个坐标值在 1e-6 以内视为相等 */
    public static boolean isEqual(double a, double b) {
        // The comparison is strict: 0.1 and 0.1000005 (5e-7 apart) are equal, but 0.1 and 0.100002
        // are not.
        return Math.abs(a - b) < EPSILON;
    }
}
