/*
 * Checks that the video cache logger fills each {} placeholder in order, the date first and the
 * path second, and logs under its prefixed tag.
 */
package video.cache.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheLoggerTest {

    @Test
    public void videoLoggerFillsDateThenPath() {
        VideoCacheLogger.create("t").warnDateFormat("at {} in {}", new Date(0), "/cache/a");
        // create("t") logs under a tag made of a fixed prefix followed by t.
        String last = ShadowLog.getLogsForTag("视频缓存-t").get(0).msg;
        assertTrue(last.endsWith(" in /cache/a"));
        assertFalse(last.contains("{}"));
    }
}
