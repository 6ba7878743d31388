// Stand-in for the maker's location SDK fix: a platform Location read as the SDK's location.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class DIDILocation {

    private final double lat;
    private final double lng;
    private final long time;
    private final String provider;

    public DIDILocation(Location location) {
        this.lat = location.getLatitude();
        this.lng = location.getLongitude();
        this.time = location.getTime();
        this.provider = location.getProvider();
    }

    /** Latitude. */
    public double fiftyfivegytdsjkb() {
        return lat;
    }

    /** Longitude. */
    public double fiftyfivezqabqpukr() {
        return lng;
    }

    /** Fix time, ms since the epoch. */
    public long fiftyfiveoqofi() {
        return time;
    }

    /** The provider that gave the fix. */
    public String fiftyfiveeykuolznf() {
        return provider;
    }

    /** In range and not the zero point. */
    public boolean fiftyfivehdcnqjqr() {
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && (lat != 0 || lng != 0);
    }

    @Override
    public String toString() {
        return "DIDILocation{" + lat + "," + lng + " " + provider + " @" + time + "}";
    }
}
