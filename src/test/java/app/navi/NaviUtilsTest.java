/*
 * Checks NaviUtils: the payment-code page opens the web scheme, and the navigation panel's
 * distance, duration, unit, icon and arrival texts come out as shown. Locations are delivered
 * through the location SDK and read back from its cache until their age passes a configured
 * validity. The coordinate rules reject zero and out-of-range values, and the tap throttles drop
 * repeats inside their window.
 */
package app.navi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NaviUtilsTest {

    @Test
    public void paymentCodePageOpensTheWebScheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens an ACTION_VIEW deep link whose host is web and whose url parameter holds an https
        // address.
        NaviUtils.openPaymentCodePage(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("web", intent.getData().getHost());
        assertTrue(intent.getData().getQueryParameter("url").startsWith("https://"));
    }

    @Test
    public void navPanelTextsAndUnits() {
        Context ctx = RuntimeEnvironment.getApplication();
        // 1299 m gives "1.2", cut to one decimal, not rounded up to 1.3.
        assertEquals("1.2", NaviUtils.formatDistance(1299));
        // 123456 m shows whole kilometres, "123", and a negative distance shows "0".
        assertEquals("123", NaviUtils.formatDistance(123456));
        assertEquals("0", NaviUtils.formatDistance(-5));
        assertEquals("公里", NaviUtils.unitForDistance(1000));
        // 150 s is 2.5 min. A zero duration still shows "1", so the panel never reads zero
        // minutes.
        assertEquals("2.5", NaviUtils.formatDurationValue(150));
        assertEquals("1", NaviUtils.formatDurationValue(0));
        // 90 s is 1.5 min, which becomes 2.
        assertEquals(2, NaviUtils.secondsToMinutes(90));
        assertEquals("5", NaviUtils.formatTimeValue(125, true));
        // Zero minutes splits into 0 hours and 1 minute, the same floor of one minute.
        assertArrayEquals(new int[]{0, 1}, NaviUtils.splitHoursMinutes(0));
        // 125 min is over an hour, so the long unit is hours; with the flag true the short unit
        // for 125 is minutes.
        assertEquals("小时", NaviUtils.getMinuteOrHourUnit(ctx, 125, false));
        assertEquals("分", NaviUtils.getShortTimeUnit(ctx, 125, true));
        assertEquals(R.drawable.nav_high_way_exit_icon_fast, NaviUtils.getHighwayIconRes(true, false));
        // The other flag combination must also point at a drawable that exists.
        assertNotNull(ctx.getDrawable(NaviUtils.getHighwayIconRes(false, true)));
        // 3 days ahead in minutes falls on another day, so the first text names a weekday and the
        // second is an HH:mm clock time.
        String[] arrival = NaviUtils.estimatedArrivalTexts(3 * 24 * 60);
        assertTrue(arrival[0].startsWith("预计周"));
        assertTrue(arrival[1].matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void locationComesFromTheLocationSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting fine location lets the SDK register with the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<DIDILocation> got = new ArrayList<>();
        DIDILocationListener listener = got::add;
        NaviUtils.requestLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.NORMAL, listener);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // The fix is 10 s old, which the validSeconds cases below build on.
        fix.setTime(System.currentTimeMillis() - 10_000);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        // Fixes are delivered on the main looper, so it must run before the listener sees them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(got.isEmpty());
        LatLng current = NaviUtils.getCurrentLocation(app);
        assertEquals(39.9, current.latitude, 1e-9);
        assertEquals(116.4, NaviUtils.getLastKnownLatLng(app).longitude, 1e-9);
        // On the new path the cached fix counts only while it is younger than the valid seconds.
        try {
            // The system property stands in for the new-location toggle. A validity of 60 s covers
            // the 10 s old fix, so it is returned.
            System.setProperty("apollo.navi_new_location", "{\"validSeconds\":60}");
            assertEquals(39.9, NaviUtils.getCurrentLocation(app).latitude, 1e-9);
            System.setProperty("apollo.navi_new_location", "{\"validSeconds\":5}");
            // With 5 s of validity, the same 10 s old fix has expired and no location is returned.
            assertNull(NaviUtils.getCurrentLocation(app));
        } finally {
            System.clearProperty("apollo.navi_new_location");
        }
        int before = got.size();
        // Once the listener is removed, a fresh simulated fix must not reach it.
        NaviUtils.removeLocationListener(app, listener);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, got.size());
    }

    @Test
    public void geometryRules() {
        // A point this close to 0,0 counts as invalid, as does a latitude of 91.
        assertFalse(NaviUtils.isValidCoordinate(0.0000001, 0));
        assertFalse(NaviUtils.isValidCoordinate(91, 10));
        assertTrue(NaviUtils.isValidCoordinate(39.9, 116.4));
        assertFalse(NaviUtils.isNonZeroValidLatLng(new LatLng(0, 0)));
        // One degree of latitude is about 111 km, checked to within 1 km.
        assertEquals(111_000, NaviUtils.approximateDistance(116.4, 39.9, 116.4, 40.9), 1_000);
    }

    @Test
    public void tapThrottleDropsRepeatsOfTheSameKey() {
        // Moving the clock 10 s past boot keeps the first tap from falling inside a window that
        // starts at time zero.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 10_000);
        assertFalse(NaviUtils.isSameKeyThrottled(7));
        // A second tap on key 7 at once is throttled, while key 8 is not.
        assertTrue(NaviUtils.isSameKeyThrottled(7));
        assertFalse(NaviUtils.isSameKeyThrottled(8));
        // After 1.1 s the throttle window for key 8 has passed, so it is let through again.
        shadowOf(Looper.getMainLooper()).idleFor(1_100, TimeUnit.MILLISECONDS);
        assertFalse(NaviUtils.isSameKeyThrottled(8));
        assertFalse(NaviUtils.isDebouncedLong());
        // A second long-debounce check made right after the first is reported as debounced.
        assertTrue(NaviUtils.isDebouncedLong());
    }
}
