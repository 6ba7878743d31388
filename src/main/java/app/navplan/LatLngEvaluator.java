/*
 * Linearly interpolates latitude and longitude between two points for an animator.
 */
package app.navplan;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    public LatLng cachedLatLng;

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double lng = startValue.longitude + (endValue.longitude - startValue.longitude) * fraction;
        double lat = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction;
        // After the first call every result is this same object updated in place, so a caller that
        // keeps a value must copy it before the next frame.
        if (cachedLatLng != null) {
            cachedLatLng.longitude = lng;
            cachedLatLng.latitude = lat;
        } else {
            cachedLatLng = new LatLng(lat, lng);
        }
        return cachedLatLng;
    }
}
