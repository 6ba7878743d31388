package geo;

import java.text.DecimalFormat;

public class GeoUtils {
    // half of the circle circumference: 180
    public static final int HALF_CIRCLE_DEGREES = 180;

    public static final double EARTH_CIRCUMFERENCE = 2.003750834E07;

    // Divides disX * preLatitude by the length of one degree at the latitude diffLatitude,
    // rounded to four decimals when the formatted value can be parsed back.
    public static double computeDistance(float disX, double preLatitude, double diffLatitude) {
        // Degree length: at latitude 0 it is 2.003750834E07 / 180 ≈ 111319.49, and at 60 it is
        // half that.
        double preWidth = Math.cos(diffLatitude * Math.PI / HALF_CIRCLE_DEGREES) * EARTH_CIRCUMFERENCE / HALF_CIRCLE_DEGREES;
        double distance = disX * preLatitude / preWidth;
        DecimalFormat decimalFormat=new DecimalFormat("#.0000");
        try{
            // Formatting follows the default locale. If parsing fails, the unrounded value is
            // returned.
            return Double.valueOf(decimalFormat.format(distance));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return distance;
    }
}
