/*
 * Small map helpers: bottom padding, coordinate system and vendor code per MapVendor, and
 * straight-line distance between two points.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtils {
    /**
     * Context is only tested for null. Without it the bottom padding is a fixed 200. Otherwise it
     * is 22% of screen height, truncated, so 2000 gives 440.
     */
    public static Padding getMapPadding(Context context) {
        if (context == null) {
            return new Padding(0, 0, 0, 200);
        } else {
            return new Padding(0, 0, 0, (int) (SystemUtil.getScreenHeight()*0.22));
        }
    }

    /**
     * GOOGLE maps to wgs84. Every other value, including null, maps to gcj02.
     */
    public static String getCoordinateType(MapVendor mapVendor) {
        if (mapVendor == MapVendor.GOOGLE) {
            return "wgs84";
        }else {
            return "gcj02";
        }
    }

    public static double getDistanceMeters(LatLng latLng1, LatLng latLng2) {
        float[] distanceResults = new float[1];
        // distanceBetween writes the distance in metres into element 0. The float is then widened
        // to double.
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, distanceResults);
        return distanceResults[0];
    }

    public static String getVendorCode(MapVendor vendor) {
        String vendorStr = "";
        // A vendor not listed returns "". A null vendor throws NullPointerException at the switch.
        switch (vendor) {
            case DIDI:
                vendorStr = "dmap";
                break;
            case AMAP:
                vendorStr = "amap";
                break;
            case TENCENT:
                vendorStr = "tmap";
                break;
            case GOOGLE:
                vendorStr = "gmap";
                break;
            default:
                break;
        }
        return vendorStr;
    }
}
