/*
 * Checks that DriverApi.finishSelfNavi finishes a SelfNaviActivity that Robolectric has already
 * created, started and resumed.
 */
package app.driver.api;

import static org.junit.Assert.assertTrue;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverApiTest {

    @Test
    public void finishSelfNaviClosesTheNavigationScreen() {
        SelfNaviActivity navi = Robolectric.buildActivity(SelfNaviActivity.class).setup().get();
        DriverApi.finishSelfNavi();
        assertTrue(navi.isFinishing());
    }
}
