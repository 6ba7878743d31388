/*
 * Checks when the emergency entry is blocked with the flag true: blocked while offline, open once
 * online, and blocked again when the app state is restricted. The test restores normal state and
 * goes back offline at the end.
 */
package yi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.tools.utils.state.AppStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmergencyEntryTest {

    @Test
    public void emergencyEntryRules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(EmergencyEntry.isBlocked(true));
        OnlineStateService.getInstance().setOnline(true, false, null);
        assertFalse(EmergencyEntry.isBlocked(true));
        // The restricted app state blocks the entry even while online.
        AppStateUtil.setState(app, AppStateUtil.STATE_RESTRICTED);
        assertTrue(EmergencyEntry.isBlocked(true));
        AppStateUtil.setState(app, AppStateUtil.STATE_NORMAL);
        OnlineStateService.getInstance().setOnline(false, false, null);
    }
}
