/*
 * Checks that InterceptorTimeline gives each interceptor its own time, without the time spent in
 * the interceptors it wrapped. SystemClock.sleep under Robolectric moves the test clock forward by
 * exactly the amount asked, so the expected times are exact.
 */
package app.fenlavan;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import okhttp3.Interceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Each interceptor's own time, less the time of the interceptors it called. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTimelineTest {

    /**
     * Outer and Inner exist only so the timeline keys have two different class names; their
     * intercept bodies never run.
     */
    static class Outer implements Interceptor {
        public okhttp3.Response intercept(Chain chain) {
            return null;
        }
    }

    static class Inner implements Interceptor {
        public okhttp3.Response intercept(Chain chain) {
            return null;
        }
    }

    @Test
    public void selfTimeExcludesNestedInterceptors() {
        InterceptorTimeline timeline = new InterceptorTimeline();
        Outer outer = new Outer();
        timeline.begin(outer);
        SystemClock.sleep(10);
        timeline.begin(new Inner());
        SystemClock.sleep(30);
        // endUntil(outer) closes only Inner, after 30 ms. Outer stays open for 5 more ms, so it
        // spans 10 + 30 + 5 = 45 ms and keeps 45 − 30 = 15.
        timeline.endUntil(outer);
        SystemClock.sleep(5);
        timeline.endAll();

        Map<String, Long> durations = timeline.getDurations();
        assertEquals(Long.valueOf(15), durations.get(Outer.class.getName()));
        assertEquals(Long.valueOf(30), durations.get(Inner.class.getName()));
        // The description lists name:ms pairs, joined by commas, in the order the interceptors
        // began.
        assertEquals(Outer.class.getName() + ":15," + Inner.class.getName() + ":30", timeline.describe());
    }
}
