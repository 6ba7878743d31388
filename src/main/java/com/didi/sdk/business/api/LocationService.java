/*
 * Reads the device's newest known position and, on a schedule, asks a configured server which city
 * that position lies in. setConfig stores the SDK config and hands updateCity to Schedulers with
 * the city provider's interval. updateCity takes coordinates from getLastLocation, sends them over
 * OkHttp and writes the answer into the static lastLocation. Coordinates and city both live in
 * that one shared object, so the getters report whatever the latest fix and the latest successful
 * lookup left there, possibly from different moments.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import com.didi.sdk.tools.utils.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 定位服务：系统 LocationManager 最近一次的定位，连同所在城市
 */
public class LocationService {

    public static final LocationService instance = new LocationService();

    /** Updated in place by each read through the service. */
    public static final Location lastLocation = new Location();

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Volatile because setConfig writes it under the lock while scheduled updateCity runs read it
     * without one.
     */
    private volatile BusinessSdk sdk;
    /**
     * Handle of the repeating updateCity task; only touched inside synchronized setConfig, so a
     * new config never leaves two schedules running.
     */
    private ScheduledFuture<?> cityUpdate;

    /**
     * Keeps the config and, at its city provider's interval, runs updateCity.
     */
    public synchronized void setConfig(BusinessSdk sdk) {
        this.sdk = sdk;
        // Cancels the earlier schedule without interrupting a run already in progress; when the
        // new interval is 0 or less, nothing replaces it.
        if (cityUpdate != null) {
            cityUpdate.cancel(false);
        }
        BusinessSdk.ConfigCallback.CityUpdateProvider provider = sdk.callback == null ? null
                : sdk.callback.getCityUpdateProvider();
        if (provider != null && provider.getTimeInterval() > 0) {
            cityUpdate = Schedulers.schedule(this::updateCity, 0, provider.getTimeInterval());
        }
    }

    /**
     * Asks the provider's base url + path for the city of the current fix (query lat, lng, scene;
     * reply {"data": {"city_id", "city_name"}}) and keeps it in lastLocation. Runs only while the
     * provider is enabled and the driver online with serving ready; a failed try is repeated up to
     * the provider's retry count. False when skipped or every try failed.
     */
    public boolean updateCity() {
        // Read once, so a whole run uses a single config even if setConfig swaps it meanwhile.
        BusinessSdk current = sdk;
        BusinessSdk.ConfigCallback callback = current == null ? null : current.callback;
        BusinessSdk.ConfigCallback.CityUpdateProvider provider = callback == null ? null
                : callback.getCityUpdateProvider();
        // Checked on every run, so a disabled provider or a driver going offline stops lookups
        // without cancelling the schedule.
        if (provider == null || !provider.isEnabled() || !callback.isOnline() || !callback.isServingReady()) {
            return false;
        }
        Location location = getLastLocation();
        // Base and path are joined with one slash, so base b and path p give "b/p"; a string
        // OkHttp can't parse yields null and the run gives up.
        HttpUrl url = HttpUrl.parse(provider.getBaseUrl() + "/" + provider.getPath());
        if (location == null || url == null) {
            return false;
        }
        Request request = new Request.Builder().url(url.newBuilder()
                .addQueryParameter("lat", String.valueOf(location.latitude))
                .addQueryParameter("lng", String.valueOf(location.longitude))
                .addQueryParameter("scene", current.scene).build()).build();
        // A retry count of 2 gives up to three tries (i = 0, 1, 2); a negative count gives no try
        // and the method returns false.
        for (int i = 0; i <= provider.getRetryCount(); i++) {
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx reply, a missing body or a body with no "data" object counts as a
                // failed try and loops on; malformed JSON lands in the catch below and is retried
                // too.
                JSONObject data = response.isSuccessful() && response.body() != null
                        ? new JSONObject(response.body().string()).optJSONObject("data") : null;
                if (data != null) {
                    // A reader that locks the same object sees id and name from one reply; a key
                    // absent from "data" is stored as an empty string by optString.
                    synchronized (lastLocation) {
                        lastLocation.cityId = data.optString("city_id");
                        lastLocation.cityName = data.optString("city_name");
                    }
                    return true;
                }
            } catch (IOException | JSONException e) {
                BusinessLogger.getInstance().w("LocationService: city update failed", e);
            }
        }
        return false;
    }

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
        // Keeps the fix with the latest time stamp across all enabled providers; on equal times
        // the first one seen stays.
        android.location.Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                android.location.Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            // A permission failure ends the loop but keeps any fix found before it.
            BusinessLogger.getInstance().w("LocationService: no location permission", e);
        }
        if (newest == null) {
            return null;
        }
        // Only the coordinates change here; the city fields keep the last lookup's values, which
        // may belong to an older position.
        synchronized (lastLocation) {
            lastLocation.latitude = newest.getLatitude();
            lastLocation.longitude = newest.getLongitude();
        }
        // Returns the shared static object itself, so a later call changes what an earlier caller
        // holds.
        return lastLocation;
    }

    public double getLat() {
        Location location = getLastLocation();
        // 0 is returned when there is no fix.
        return location == null ? 0 : location.latitude;
    }

    public double getLng() {
        Location location = getLastLocation();
        return location == null ? 0 : location.longitude;
    }

    public String getCityId() {
        // Null until updateCity first succeeds, since the field starts unset.
        return lastLocation.cityId;
    }

    public String getCityName() {
        return lastLocation.cityName;
    }

    /**
     * Coordinates are written by getLastLocation and the city by updateCity, each under a lock on
     * the object.
     */
    public static class Location {
        public double latitude;
        public double longitude;
        public String cityId;
        public String cityName;
    }
}
