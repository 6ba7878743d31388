package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * 定位结果：坐标、精度与时间
 */
public class DIDILocation {
    private double lat;
    private double lng;
    private float accuracy;
    private long time;
    private long elapsedRealtime;

    /**
     * A fix from a system Location, stamped with the given wall-clock time; the elapsed time is
     * the system fix's own.
     */
    public static DIDILocation of(Location location, String provider, int coordinateType, long time) {
        DIDILocation result = new DIDILocation();
        result.lat = location.getLatitude();
        result.lng = location.getLongitude();
        result.accuracy = location.getAccuracy();
        result.time = time;
        result.elapsedRealtime = location.getElapsedRealtimeNanos() / 1000000L;
        return result;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }
}
