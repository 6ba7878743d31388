/*
 * Checks StatusBarUtil on a real activity window: the light mode with both flags set gives a
 * transparent status bar, a white navigation bar and the light-status and layout-fullscreen flags.
 * The dark mode with both flags clear gives black bars without the light flag. A separate test
 * checks which SDK result codes count for a retry.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilTest {

    @Test
    public void systemBarsFollowTheRequestedMode() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();

        StatusBarUtil.setSystemBarsLight(window, true, true);
        int flags = window.getDecorView().getSystemUiVisibility();
        // With both flags true the status bar is transparent, so the layout-fullscreen flag below
        // lets content draw under it.
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.WHITE, window.getNavigationBarColor());
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        StatusBarUtil.setSystemBarsDark(window, false, false);
        flags = window.getDecorView().getSystemUiVisibility();
        // Dark mode with both flags false paints both bars black and clears the light-status flag
        // set by the call above.
        assertEquals(Color.BLACK, window.getStatusBarColor());
        assertEquals(Color.BLACK, window.getNavigationBarColor());
        assertFalse((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        StatusBarUtil.setStatusBarLightMode(window, false);
        // Turning light mode off through this call still leaves the status bar white.
        assertEquals(Color.WHITE, window.getStatusBarColor());
    }

    @Test
    public void onlyCodesFourAndTenAreRetried() {
        // Only CODE_FOUR and CODE_TEN are retried; the system error code is not.
        assertTrue(SdkConfig.isRetryCode(SdkConfig.CODE_FOUR));
        assertTrue(SdkConfig.isRetryCode(SdkConfig.CODE_TEN));
        assertFalse(SdkConfig.isRetryCode(SdkConfig.CODE_SYSTEM_ERROR));
    }
}
