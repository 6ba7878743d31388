/*
 * Computes great-circle distances between two LatLng points in metres, using the haversine formula
 * on a sphere of EARTH_RADIUS.
 */
package geo;

import com.didi.map.outer.model.LatLng;

/**
 * 经纬度计算
 */
public class GeoMath {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 两点间的球面距离，单位米
     */
    public static double distanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min clamps a rounding overshoot above 1, which would make asin return NaN. One degree of
        // latitude apart gives about 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
