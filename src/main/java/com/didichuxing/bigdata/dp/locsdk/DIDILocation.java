/*
 * Holds one position fix: latitude, longitude, accuracy, a caller-given wall-clock time, elapsed
 * realtime in milliseconds and a provider name. The fields are filled only by the factory, which
 * copies them out of an Android Location. The plain getters and the odd-named accessors read the
 * same fields.
 */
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
    private String provider;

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
        // Location reports nanoseconds since boot, so dividing by one million gives milliseconds;
        // for example, 5,000,000,000 ns becomes 5000 ms.
        result.elapsedRealtime = location.getElapsedRealtimeNanos() / 1000000L;
        result.provider = provider;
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

    /** 纬度 */
    public double fiftyfivegytdsjkb() {
        return lat;
    }

    /** 经度 */
    public double fiftyfivezqabqpukr() {
        return lng;
    }

    /** 定位时间 */
    public long fiftyfiveoqofi() {
        return time;
    }

    /** 来源 */
    public String fiftyfiveeykuolznf() {
        return provider;
    }

    /** 坐标在范围内且不是零点 */
    public boolean fiftyfivehdcnqjqr() {
        // NaN fails both range tests. (0, 0) is rejected while a single zero passes: (0, 10) is
        // valid, but (91, 0) is not.
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && (lat != 0 || lng != 0);
    }

    @Override
    public String toString() {
        return "DIDILocation{" + lat + "," + lng + " " + provider + " @" + time + "}";
    }
}
