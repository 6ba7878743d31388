/*
 * Checks that config-SDK error and log records, walk-navigation results and dock check and switch
 * calls each become events in the recorded event list Omega.EVENTS. Every test starts from an
 * empty list, and last() reads the newest entry, so each assertion sees the event that the call
 * before it produced.
 */
package app.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.caltevel.CalteVelTracker;
import app.dock.DockTracking;

import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Config-SDK log records, walk-navigation results and dock views become tracker events. */
@RunWith(RobolectricTestRunner.class)
public class TrackingEventsTest {

    @Before
    public void clear() {
        // Tests share the static event list, so counts such as size 1 hold only when it starts
        // empty.
        Omega.EVENTS.clear();
    }

    /**
     * Throws IndexOutOfBoundsException when no event has been recorded yet.
     */
    private static Event last() {
        return Omega.EVENTS.get(Omega.EVENTS.size() - 1);
    }

    @Test
    public void configErrorsAndLogsAreTracked() {
        ApolloLogBridge.reportError(new ApolloErrorLog("toggle_x", 3));
        assertEquals("apollo_error", last().getEventId());
        // The error record's name becomes the attribute key and its number the value, so toggle_x
        // with 3 gives {toggle_x=3}.
        assertEquals(3, last().getAttrs().get("toggle_x"));

        ApolloLogBridge.reportError(new ApolloErrorLog("toggle_y", null));
        // An error with a null value is dropped, so the list still holds only the toggle_x event.
        assertEquals(1, Omega.EVENTS.size());

        Map<String, Object> entries = new HashMap<>();
        entries.put("cost", 12L);
        // Each entry of the log record is copied as an attribute, so cost keeps its Long value 12.
        ApolloLogBridge.reportLog(new ApolloLog(entries));
        assertEquals("apollo_log", last().getEventId());
        assertEquals(12L, last().getAttrs().get("cost"));
    }

    /**
     * A null value in a log record throws NullPointerException, and the finally block checks that
     * nothing was recorded before the throw.
     */
    @Test(expected = NullPointerException.class)
    public void logWithNullValueSendsNothing() {
        try {
            ApolloLogBridge.reportLog(new ApolloLog(Collections.<String, Object>singletonMap("k", null)));
        } finally {
            assertEquals(0, Omega.EVENTS.size());
        }
    }

    @Test
    public void walkNavigationResultNamesEventByPage() {
        // The page name picks both the event id and page_id, with call_wait giving callwait, and
        // the result curve status is carried as 5.
        CalteVelTracker.INSTANCE.track("88", CalteVelTracker.STATUS_RESULT_CURVE, "call_wait");
        assertEquals("map_walk_navigation_sw", last().getEventId());
        assertEquals("callwait", last().getAttrs().get("page_id"));
        assertEquals("88", last().getAttrs().get("orderId"));
        assertEquals(5, last().getAttrs().get("status"));

        // A blank order id is left out of the attributes, and order_end gives no page_id.
        CalteVelTracker.INSTANCE.track(" ", CalteVelTracker.STATUS_NO_RESULT, "order_end");
        assertEquals("map_finish_walk_navigation_sw", last().getEventId());
        assertFalse(last().getAttrs().containsKey("orderId"));
        assertNull(last().getAttrs().get("page_id"));

        // A null order id is also accepted, and the on_trip page maps to the dropoff event.
        CalteVelTracker.INSTANCE.track(null, CalteVelTracker.STATUS_LOCATION_FAILED, "on_trip");
        assertEquals("map_dropoff_walk_navigation_sw", last().getEventId());
    }

    @Test
    public void dockCheckAndSwitchCarryStatus() {
        // The check event carries the third argument as dock_status_sub; the switch event carries
        // the second as dock_status.
        DockTracking.trackCheck("home", "docked", "car");
        assertEquals("hh_dri_dock_ck", last().getEventId());
        assertEquals("car", last().getAttrs().get("dock_status_sub"));
        DockTracking.trackSwitch("home", "free", "");
        assertEquals("hh_dri_dock_sw", last().getEventId());
        assertEquals("free", last().getAttrs().get("dock_status"));
    }
}
