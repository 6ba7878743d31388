/*
 * Checks the upgrade config adapter against values stored in the Passport shared preferences. The
 * user id and the numeric business id come from there, the notification title joins a fixed prefix
 * with the app's version name, and the language follows the default locale.
 */
package ug;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didi.sdk.business.api.Passport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SimpleUpgradeConfigAdapterTest {

    /**
     * commit writes synchronously, so an adapter built right after reads these values.
     */
    private void businessId(String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Passport.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("business_id", value).putString("uid", "u7").commit();
    }

    @Test
    public void givesServiceValuesAndTheVersionedNotificationTitle() throws Exception {
        businessId("260");
        SimpleUpgradeConfigAdapter config = new SimpleUpgradeConfigAdapter();
        // the manifest's version name
        assertEquals("新版本 1.0.0", config.getNotifyTitle());
        assertEquals("升级", config.getChannel());
        assertEquals("u7", config.getUserId());
        assertEquals(260, config.getBusinessId());
        assertEquals(Locale.getDefault().getLanguage(), config.getLanguage());
    }

    @Test
    public void aBusinessIdThatIsNoNumberGivesZero() {
        businessId("x1");
        // A business id that does not parse as an integer becomes 0.
        assertEquals(0, new SimpleUpgradeConfigAdapter().getBusinessId());
    }
}
