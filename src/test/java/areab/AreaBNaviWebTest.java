package areab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.container.FusionWebView;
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

import app.metrics.OperationTimer;
import app.navi.NaviUtils;
import app.navigation.NavigationAttachResult;
import app.navplan.HeadingEvaluator;
import app.navplan.VersionGate;
import app.webhandler.WebEventHandler;
import app.webview.WebViewReleaser;
import app.webview2.FusionWebViewFactory;
import webpool.WebViewPool;
import webview.WebView2;

@RunWith(RobolectricTestRunner.class)
public class AreaBNaviWebTest {

    @Test
    public void paymentCodePageOpensTheWebScheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NaviUtils.openPaymentCodePage(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("web", intent.getData().getHost());
        assertTrue(intent.getData().getQueryParameter("url").startsWith("https://"));
    }

    @Test
    public void navPanelTextsAndUnits() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("1.2", NaviUtils.formatDistance(1299));
        assertEquals("123", NaviUtils.formatDistance(123456));
        assertEquals("0", NaviUtils.formatDistance(-5));
        assertEquals("公里", NaviUtils.unitForDistance(1000));
        assertEquals("2.5", NaviUtils.formatDurationValue(150));
        assertEquals("1", NaviUtils.formatDurationValue(0));
        assertEquals(2, NaviUtils.secondsToMinutes(90));
        assertEquals("5", NaviUtils.formatTimeValue(125, true));
        assertArrayEquals(new int[]{0, 1}, NaviUtils.splitHoursMinutes(0));
        assertEquals("小时", NaviUtils.getMinuteOrHourUnit(ctx, 125, false));
        assertEquals("分", NaviUtils.getShortTimeUnit(ctx, 125, true));
        assertEquals(R.drawable.nav_high_way_exit_icon_fast, NaviUtils.getHighwayIconRes(true, false));
        assertNotNull(ctx.getDrawable(NaviUtils.getHighwayIconRes(false, true)));
        String[] arrival = NaviUtils.estimatedArrivalTexts(3 * 24 * 60);
        assertTrue(arrival[0].startsWith("预计周"));
        assertTrue(arrival[1].matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void locationComesFromTheLocationSdk() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<DIDILocation> got = new ArrayList<>();
        DIDILocationListener listener = got::add;
        NaviUtils.requestLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.NORMAL, listener);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis() - 10_000);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(got.isEmpty());
        LatLng current = NaviUtils.getCurrentLocation(app);
        assertEquals(39.9, current.latitude, 1e-9);
        assertEquals(116.4, NaviUtils.getLastKnownLatLng(app).longitude, 1e-9);
        // On the new path the cached fix counts only while it is younger than the valid seconds.
        try {
            System.setProperty("apollo.navi_new_location", "{\"validSeconds\":60}");
            assertEquals(39.9, NaviUtils.getCurrentLocation(app).latitude, 1e-9);
            System.setProperty("apollo.navi_new_location", "{\"validSeconds\":5}");
            assertNull(NaviUtils.getCurrentLocation(app));
        } finally {
            System.clearProperty("apollo.navi_new_location");
        }
        int before = got.size();
        NaviUtils.removeLocationListener(app, listener);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, got.size());
    }

    @Test
    public void geometryRules() {
        assertFalse(NaviUtils.isValidCoordinate(0.0000001, 0));
        assertFalse(NaviUtils.isValidCoordinate(91, 10));
        assertTrue(NaviUtils.isValidCoordinate(39.9, 116.4));
        assertFalse(NaviUtils.isNonZeroValidLatLng(new LatLng(0, 0)));
        assertEquals(111_000, NaviUtils.approximateDistance(116.4, 39.9, 116.4, 40.9), 1_000);
    }

    @Test
    public void carMarkerAnimationTurnsTheShortWayAndGatesOnSpeed() {
        assertEquals(0f, HeadingEvaluator.INSTANCE.evaluate(0.5f, 350, 10), 1e-4);
        VersionGate gate = new VersionGate();
        NavigationAttachResult slow = new NavigationAttachResult();
        slow.velocity = 1.2f;
        gate.updateVersionSupported(slow);
        assertFalse(gate.isEnabled());
        slow.velocity = 1.38f;
        gate.updateVersionSupported(slow);
        assertTrue(gate.isEnabled());
    }

    @Test
    public void tapThrottleDropsRepeatsOfTheSameKey() {
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 10_000);
        assertFalse(NaviUtils.isSameKeyThrottled(7));
        assertTrue(NaviUtils.isSameKeyThrottled(7));
        assertFalse(NaviUtils.isSameKeyThrottled(8));
        shadowOf(Looper.getMainLooper()).idleFor(1_100, TimeUnit.MILLISECONDS);
        assertFalse(NaviUtils.isSameKeyThrottled(8));
        assertFalse(NaviUtils.isDebouncedLong());
        assertTrue(NaviUtils.isDebouncedLong());
    }

    @Test
    public void webHandlerChainPassesCallbacksOn() {
        List<String> seen = new ArrayList<>();
        WebEventHandler first = new WebEventHandler() { };
        WebEventHandler last = new WebEventHandler() {
            @Override
            public void onPageFinished(WebView2 view, String url) {
                seen.add(url);
            }
        };
        first.attachNext(last);
        first.onPageFinished(null, "https://a.example/");
        assertEquals(1, seen.size());
        assertFalse(first.shouldOverrideUrlLoadingByUrl(null, "x"));
        assertTrue(first.onJsPrompt(null, null, null, null, new hybrid.common.JsPromptResult() {
            @Override
            public Object getExtra() {
                return null;
            }
        }));
    }

    @Test
    public void webViewsAreMadeFromThePoolAndReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FusionWebViewFactory factory = new FusionWebViewFactory();
        WebView2 fresh = factory.createView(activity);
        assertTrue(fresh instanceof FusionBaseWebView);
        assertSame(activity, ((MutableContextWrapper) fresh.getView().getContext()).getBaseContext());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewPool.pool.release(fresh);
        assertSame(fresh, factory.createView(other));
        assertSame(other, ((MutableContextWrapper) fresh.getView().getContext()).getBaseContext());

        FrameLayout parent = new FrameLayout(activity);
        FusionWebView view = new FusionWebView(activity);
        parent.addView(view);
        assertTrue(WebViewReleaser.releaseFusionWebView(view));
        assertEquals(0, parent.getChildCount());
        assertFalse(WebViewReleaser.releaseWebView(null));
    }

    @Test
    public void operationTimerKeepsARunningAverage() {
        OperationTimer timer = new OperationTimer("load");
        timer.start();
        timer.startTime -= 3;
        timer.stop();
        timer.start();
        timer.startTime -= 4;
        timer.stop();
        assertEquals(2, timer.operationCount);
        assertTrue(timer.getAverageTime() >= 3);
    }
}
