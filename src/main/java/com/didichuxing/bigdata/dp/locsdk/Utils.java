package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * 定位工具
 */
public class Utils {
    /** A fix is valid when it has finite coordinates in range, not both zero. */
    public static boolean isLocationValid(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return false;
        }
        return lat != 0 || lng != 0;
    }
}
