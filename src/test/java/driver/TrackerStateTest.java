/*
 * Exercises three pieces of tracking state. The first is a driver identity loaded from a tracker
 * context and compared with what was saved to preferences. The second is a static gateway
 * configuration that keeps earlier values when a later context leaves them null or empty. The
 * third is a time-ordered cache that drops expired, too-close and repeated items. ctx builds a
 * context whose driver id, country and app key vary per case while every other value is fixed, and
 * at wraps a timestamp as an item.
 */
package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TimedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackerStateTest {

    private static ITrackerContext ctx(String driverId, String country, String appKey) {
        return new ITrackerContext() {
            public String getToken() { return "tk"; }
            public String getDriverId() { return driverId; }
            public int getBizType() { return 259; }
            public int getDataSourceType() { return 2; }
            // A null country makes getCountry return null, which lets the tests check that update
            // keeps the previous country.
            public Country getCountry() { return country == null ? null : new Country(country); }
            public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate("gcj02"); }
            public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
            public String getAppKey() { return appKey; }
            public String getAppSecret() { return null; }
        };
    }

    private static TimedItem at(long t) {
        return () -> t;
    }

    @Test
    public void driverStateSavesIdentityAndComparesWithPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        DriverState state = new DriverState();
        state.load(ctx("d1", "CN", "k"));
        assertEquals("d1", state.getDriverId());
        // Nothing has been saved yet, so the loaded country differs from preferences; after save,
        // both country and coordinate match.
        assertFalse(state.isCountryUnchanged(context));
        state.save(context);
        assertTrue(state.isCountryUnchanged(context));
        assertTrue(state.isCoordinateUnchanged(context));

        // The new context has a null country, and the stored CN stays in place.
        state.update(ctx("d1", null, "k"), null);
        assertEquals("CN", state.getCountry());
        // Writes the field directly, so it differs from the saved value without being saved again.
        state.country = "JP";
        assertFalse(state.isCountryUnchanged(context));
    }

    @Test
    public void gatewayConfigKeepsValuesWhenContextLeavesThemOut() {
        GatewayConfig.applyTrackerContext(ctx("d", "CN", "key1"));
        assertEquals("key1", GatewayConfig.getAppKey());
        // A null app key leaves key1 from the earlier call in place.
        GatewayConfig.applyTrackerContext(ctx("d", "CN", null));
        assertEquals("key1", GatewayConfig.getAppKey());

        // An empty URL leaves the gateway URL at its default, while the headers are taken over.
        GatewayConfig.applyEnvContext(new IEnvContext() {
            public String getUrlKop() { return ""; }
            public Map<String, String> getKopHeaders() { return Collections.singletonMap("h", "v"); }
        });
        assertEquals(GatewayConfig.defaultGatewayUrl, GatewayConfig.getGatewayUrl());
        assertEquals("v", GatewayConfig.getExtraHeaders().get("h"));
        // Null headers keep the headers from the previous call.
        GatewayConfig.applyEnvContext(new IEnvContext() {
            public String getUrlKop() { return ""; }
            public Map<String, String> getKopHeaders() { return null; }
        });
        assertEquals("v", GatewayConfig.getExtraHeaders().get("h"));
    }

    @Test
    public void expiringCacheDropsExpiredCloseAndDuplicateItems() {
        long now = System.currentTimeMillis();
        // Items are kept for a 10 000 ms window.
        ExpiringCache<TimedItem> cache = new ExpiringCache<>(10_000, false);
        // The 60 000 ms old item is outside the 10 000 ms window, so only the 5 000 ms old item
        // stays, giving size 1.
        cache.add(at(now - 60_000));
        cache.add(at(now - 5_000));
        assertEquals(1, cache.size());

        // Trace: the repeat of now-5 000 is dropped as a duplicate. With a 1 000 ms minimum
        // interval, now-4 500 comes only 500 ms later and is dropped. now-3 000 comes 2 000 ms
        // later and is kept, which leaves 2.
        cache.add(at(now - 5_000));
        cache.setMinIntervalMillis(1_000);
        cache.add(at(now - 4_500));
        cache.add(at(now - 3_000));
        assertEquals(2, cache.size());

        // Both items sit exactly on the range bounds, yet only one is returned, so one bound is
        // exclusive.
        assertEquals(1, cache.getItemsBetween(now - 5_000, now - 3_000).size());
        assertEquals(now - 3_000, cache.getLastItems(1).get(0).getTimeStamp());
        // The oldest item is 5 000 ms old, so it counts as expired against a 4 000 ms limit.
        assertTrue(cache.isHeadExpired(4_000));
        // drainAll returns both items and empties the cache, so peek then gives null.
        assertEquals(2, cache.drainAll().size());
        assertNull(cache.peek());
    }
}
