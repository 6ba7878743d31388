/*
 * Checks that an event sent through the tracker carries source_type 2 and the app's id as
 * attributes, reading the newest entry of the analytics library's in-memory event list.
 */
package driver;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.Tracker;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Test
    public void appStartGivesTrackedEventsTheSourceTypeAndAppId() {
        Tracker.getInstance().track("hh_test_event");
        // The event just tracked is the last one appended, so it is read from the end of the list.
        Event event = Omega.EVENTS.get(Omega.EVENTS.size() - 1);
        Map<String, Object> attrs = event.getAttrs();
        assertEquals(2, attrs.get("source_type"));
        assertEquals("com.example.driver.fictitious", attrs.get("app_id"));
    }
}
