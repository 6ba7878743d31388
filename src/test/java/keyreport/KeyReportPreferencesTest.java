/*
 * Checks that the two key-report preference values read as an empty string and 0 before any write.
 * After each value is set, it is returned under its own key, also when read through the
 * application context rather than the activity.
 */
package keyreport;

import static org.junit.Assert.assertEquals;

import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyReportPreferencesTest {

    @Test
    public void valuesAreKeptUnderTheirKeys() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("", KeyReportPreferences.getFetchConfigLastModify(activity));
        assertEquals(0L, KeyReportPreferences.getFirstTimeRequestCamPer(activity));
        KeyReportPreferences.setFetchConfigLastModify(activity, "Tue, 01 Oct");
        KeyReportPreferences.setFirstTimeRequestCamPer(activity, 42L);
        assertEquals("Tue, 01 Oct", KeyReportPreferences.getFetchConfigLastModify(activity.getApplicationContext()));
        assertEquals(42L, KeyReportPreferences.getFirstTimeRequestCamPer(activity));
    }
}
