/*
 * Checks a route tracker after it moves to step 2. Spans before that step are reset and refuse
 * updates, while later spans start at the configured default time: 2 minutes give 120, until
 * defaultSeconds of 90 takes precedence.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTrackerTest {

    @Test
    public void routeTrackerInvalidatesPassedSteps() {
        RouteConfig config = new RouteConfig();
        config.defaultMinutes = 2;
        config.defaultDistance = 500;
        RouteTracker tracker = new RouteTracker(config);
        tracker.spans.put(1, new RouteTracker.Span(1, 10, 100));
        tracker.spans.put(3, new RouteTracker.Span(3, 10, 100));
        tracker.updateCurrentStep(2);
        assertEquals(0, tracker.getSpanAt(1).getStart());
        // Span 1 lies before the current step, so the update is refused.
        assertFalse(tracker.updateSpan(1, 5, 5));
        assertEquals(120, tracker.getSpanAt(3).getStart());
        // Span 3 still lies ahead, so it accepts the new end of 300.
        assertTrue(tracker.updateSpan(3, 30, 300));
        assertEquals(300, tracker.getSpanAt(3).getEnd());
        assertEquals(3, tracker.getSpanAt(3).getIndex());

        config.defaultSeconds = 90;
        tracker.updateCurrentStep(2);
        assertEquals(90, tracker.getSpanAt(3).getStart());
        // resetDefaultSpan rebuilds the default span from config and picks up the 90 seconds.
        tracker.resetDefaultSpan();
        assertEquals(90, tracker.getDefaultSpan().getStart());
    }
}
