// Stand-in for the maker's location SDK manager: the platform LocationManager, keeping the last fix it hands out.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DIDILocationManager {

    private static DIDILocationManager instance;

    static volatile DIDILocation lastLocation;

    private final LocationManager locationManager;
    private final Map<DIDILocationListener, LocationListener> listeners = new HashMap<>();

    private DIDILocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The manager of the app. */
    public static synchronized DIDILocationManager fiftyfivezqabqpukr(Context context) {
        if (instance == null) {
            instance = new DIDILocationManager(context);
        }
        return instance;
    }

    /** The last fix: the last one handed out, else the platform's newest last-known one. */
    public DIDILocation fiftyfivekczgsbg() {
        if (lastLocation != null) {
            return lastLocation;
        }
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest == null ? null : DIDILocation.of(newest, newest.getProvider(), 0, newest.getTime());
    }

    /** A fresh option with the default interval. */
    public DIDILocationUpdateOption fiftyfivecrdlcdhji() {
        return new DIDILocationUpdateOption();
    }

    /** Starts updates to the listener from every enabled provider. */
    public synchronized void fiftyfiverhkpur(DIDILocationListener listener, DIDILocationUpdateOption option) {
        LocationListener platformListener = location -> {
            DIDILocation didiLocation = DIDILocation.of(location, location.getProvider(), 0, location.getTime());
            lastLocation = didiLocation;
            listener.onLocationChanged(didiLocation);
        };
        listeners.put(listener, platformListener);
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, option.intervalMode.intervalMs, 0f,
                    platformListener, Looper.getMainLooper());
        }
    }

    /** Stops updates to the listener. */
    public synchronized void brasavio(DIDILocationListener listener) {
        LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }
}
