/*
 * Checks that halfway between headings 350 and 10 gives 0, so the marker turns through north, not
 * back through 180.
 */
package app.navplan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadingEvaluatorTest {

    @Test
    public void carMarkerAnimationTurnsTheShortWay() {
        assertEquals(0f, HeadingEvaluator.INSTANCE.evaluate(0.5f, 350, 10), 1e-4);
    }
}
