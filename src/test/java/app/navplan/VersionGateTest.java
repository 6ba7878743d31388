/*
 * Checks that VersionGate enables the car-marker animation by the reported velocity: 1.2 leaves it
 * off and 1.38 turns it on, so the threshold lies between them.
 */
package app.navplan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.NavigationAttachResult;

@RunWith(RobolectricTestRunner.class)
public class VersionGateTest {

    @Test
    public void carMarkerAnimationGatesOnSpeed() {
        VersionGate gate = new VersionGate();
        NavigationAttachResult slow = new NavigationAttachResult();
        slow.velocity = 1.2f;
        gate.updateVersionSupported(slow);
        assertFalse(gate.isEnabled());
        // The same result object is updated and passed in again, so the gate reads the new
        // velocity each time.
        slow.velocity = 1.38f;
        gate.updateVersionSupported(slow);
        assertTrue(gate.isEnabled());
    }
}
