/*
 * Tests a map timing tracker and a map logger. The tracker keeps only the first value per key
 * until reset, then sends all values as one map_element_show_time event, with -1 for a time never
 * recorded. The logger writes under the maplog tag only while the log toggle property is on, and
 * here only info and warn get through.
 */
package zd0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTimeTrackerTest {

    /**
     * Clears the toggle and resets the shared tracker, whose state would otherwise carry into the
     * next test.
     */
    @After
    public void tearDown() {
        System.clearProperty("apollo." + MapSwitch.logSwitchKey);
        MapTimeTracker.getInstance().reset();
    }

    @Test
    public void firstValuesGoOutAsOneEventPerReset() {
        MapTimeTracker tracker = MapTimeTracker.getInstance();
        tracker.reset();
        tracker.recordTimestamp(MapTimeTracker.mapCreateTime);
        // Keeps the first recorded value to compare against the event later.
        Object first = tracker.timestamps.get(MapTimeTracker.mapCreateTime);
        tracker.recordPinResult1(116.3, 39.9);
        // A second pin result does not replace the first, so the event still holds lat 39.9.
        tracker.recordPinResult1(0, 0);
        // Counts the events so far, since the list is shared with other tests.
        int before = Omega.EVENTS.size();
        tracker.recordAnnotationUpdate(116.4, 40.0, 123L);
        tracker.fillDefaultsAndReport();
        assertEquals(before + 1, Omega.EVENTS.size());
        Event event = Omega.EVENTS.get(before);
        assertEquals("map_element_show_time", event.getEventId());
        assertEquals(first, event.getAttrs().get(MapTimeTracker.mapCreateTime));
        assertEquals(39.9, event.getAttrs().get(MapTimeTracker.pinResultLat1));
        assertEquals(123L, event.getAttrs().get(MapTimeTracker.annotationUpdateTime));
        // mapShowTime was never recorded, so it is filled with -1.
        assertEquals(-1, event.getAttrs().get(MapTimeTracker.mapShowTime));
        tracker.reset();
        // After a reset, reporting again sends one more event.
        tracker.fillDefaultsAndReport();
        assertEquals(before + 2, Omega.EVENTS.size());
    }

    @Test
    public void loggerWritesOnlyLevelsFourToSixWhileTheToggleIsOn() {
        // Dropped, because the toggle is still off.
        MapLogger.info("Track", "off %d", 1);
        System.setProperty("apollo." + MapSwitch.logSwitchKey, "true");
        // Debug stays out even with the toggle on.
        MapLogger.debug("Track", "debug %d", 2);
        MapLogger.info("Track", "on %d", 3);
        // Logs at WARN with the throwable attached.
        MapLogger.warnWithThrowable("Track", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("maplog");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("Track on 3"));
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("boom", logs.get(1).throwable.getMessage());
    }
}
