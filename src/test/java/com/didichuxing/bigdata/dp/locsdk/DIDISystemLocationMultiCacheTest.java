/*
 * Checks that the shared location cache accepts any first fix but stores it as valid only when its
 * accuracy is good enough.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DIDISystemLocationMultiCacheTest {

    /**
     * Builds a gps fix at a fixed point that differs only in accuracy, stamped with the current
     * time.
     */
    private static DIDILocation fix(float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setAccuracy(accuracy);
        return DIDILocation.of(location, "gps", 1, System.currentTimeMillis());
    }

    @Test
    public void aFirstFixIsKeptOnlyWithinTheAccuracyBound() {
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();
        // The cache is a singleton, so it is emptied first.
        cache.clearAll();
        // True here does not mean stored: the 500 m fix leaves the valid list empty.
        assertTrue(cache.addDistanceFilteredLocation(fix(500)));
        assertTrue(cache.validLocations.isEmpty());
        assertTrue(cache.addDistanceFilteredLocation(fix(10)));
        assertEquals(1, cache.validLocations.size());
    }
}
