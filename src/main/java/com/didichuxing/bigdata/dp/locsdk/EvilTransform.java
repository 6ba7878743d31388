/*
 * Computes great-circle distances on a sphere with the given Earth radius in meters.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 坐标计算
 */
public class EvilTransform {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Great-circle distance in meters between two points given in degrees (haversine). */
    public static double calcDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, ...) keeps rounding from pushing asin outside its domain; one degree of latitude
        // along a meridian comes out at about 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
