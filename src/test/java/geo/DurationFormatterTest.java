/*
 * Checks the minutes-and-seconds text of DurationFormatter: minutes are never folded into hours,
 * so 3700 s gives 61 min 40 s, and negative input prints as zero.
 */
package geo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatterTest {

    @Test
    public void secondsStayUnderAMinutePastAnHourAndNegativeIsZero() {
        assertEquals("61 min 40 s", DurationFormatter.formatDuration(3700));
        assertEquals("0 min 59 s", DurationFormatter.formatDuration(59));
        assertEquals("0 min 0 s", DurationFormatter.formatDuration(-5));
    }
}
