package watermark;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.peltelin.driver.home.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import watermark2.WatermarkAdapter;
import watermarkcore.WatermarkManager;

@RunWith(RobolectricTestRunner.class)
public class WatermarkInitializerTest {

    /** Apps of earlier test classes in this JVM kept the adapter's init; this class's app inits it anew. */
    @BeforeClass
    public static void freshWatermark() {
        WatermarkAdapter.INSTANCE.setInit(false);
    }

    /** The adapter keeps the first init for the process; each test starts a new app. */
    @After
    public void resetWatermark() {
        WatermarkAdapter.INSTANCE.setInit(false);
        System.clearProperty("apollo.driver_watermark_enable");
    }

    @Test
    public void appStartLaysWatermarkOverHome() {
        System.setProperty("apollo.driver_watermark_enable", "true");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewWithTag(WatermarkManager.OVERLAY_TAG));

        // With the remote toggle off, a new start shows no overlay.
        System.clearProperty("apollo.driver_watermark_enable");
        HomeActivity off = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup offContent = off.findViewById(android.R.id.content);
        assertNull(offContent.findViewWithTag(WatermarkManager.OVERLAY_TAG));
    }
}
