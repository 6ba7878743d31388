/*
 * Checks walk-navigation geometry: the distance helper returns haversine metres for both point
 * types and 0 when a point is null, and the converter turns map-SDK points into common LatLng
 * points in the same order.
 */
package app.caltevel;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.walknavigationline.model.DoubleGeo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Walk-navigation geometry: haversine distance and map-SDK points carried into common points. */
public class GeoTest {

    @Test
    public void distanceIsHaversineInMetres() {
        // One degree along a meridian is 6371000 × π / 180 ≈ 111195 m, which the result must match
        // within 1 m.
        assertEquals(111195, GeoDistance.INSTANCE.distanceBetween(new LatLng(30, 120), new LatLng(31, 120)), 1);
        // A one-degree step at coordinate 0 gives the same 111195 m, whichever argument order
        // DoubleGeo uses.
        assertEquals(111195, GeoDistance.INSTANCE.distanceBetween(new DoubleGeo(0, 10), new DoubleGeo(0, 11)), 1);
        assertEquals(0, GeoDistance.INSTANCE.distanceBetween((LatLng) null, new LatLng(1, 1)), 0);
    }

    @Test
    public void convertsMapPointsInOrder() {
        List<LatLng> points = LatLngConverter.Companion.toDidiLatLngList(Arrays.asList(
                new com.didi.map.outer.model.LatLng(39.9, 116.4), new com.didi.map.outer.model.LatLng(31.2, 121.5)));
        assertEquals(2, points.size());
        assertEquals(39.9, points.get(0).latitude, 0);
        assertEquals(121.5, points.get(1).longitude, 0);
    }
}
