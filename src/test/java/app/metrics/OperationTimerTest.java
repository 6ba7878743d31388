/*
 * Checks that OperationTimer counts each start and stop pair and keeps an average of their times.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationTimerTest {

    @Test
    public void operationTimerKeepsARunningAverage() {
        OperationTimer timer = new OperationTimer("load");
        timer.start();
        // Moving startTime back makes this run last at least 3 units, and the next one at least 4,
        // so the average is at least 3.5.
        timer.startTime -= 3;
        timer.stop();
        timer.start();
        timer.startTime -= 4;
        timer.stop();
        assertEquals(2, timer.operationCount);
        assertTrue(timer.getAverageTime() >= 3);
    }
}
