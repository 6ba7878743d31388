package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.Nullable;

/**
 * 定位服务：系统 LocationManager 最近一次的定位，连同所在城市
 */
public class LocationService {

    public static final LocationService instance = new LocationService();

    /** Updated in place by each read through the service. */
    public static final Location lastLocation = new Location();

    public static LocationService getInstance() {
        return instance;
    }

    public static LocationService instance() {
        return instance;
    }

    /**
     * The newest fix any enabled provider holds; null while there is none (or no permission).
     */
    @Nullable
    public Location getLastLocation() {
        LocationManager manager = (LocationManager) BusinessApi.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        android.location.Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                android.location.Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            BusinessLogger.getInstance().w("LocationService: no location permission", e);
        }
        if (newest == null) {
            return null;
        }
        synchronized (lastLocation) {
            lastLocation.latitude = newest.getLatitude();
            lastLocation.longitude = newest.getLongitude();
        }
        return lastLocation;
    }

    public double getLat() {
        Location location = getLastLocation();
        return location == null ? 0 : location.latitude;
    }

    public double getLng() {
        Location location = getLastLocation();
        return location == null ? 0 : location.longitude;
    }

    public String getCityId() {
        return lastLocation.cityId;
    }

    public String getCityName() {
        return lastLocation.cityName;
    }

    public static class Location {
        public double latitude;
        public double longitude;
        public String cityId;
        public String cityName;
    }
}
