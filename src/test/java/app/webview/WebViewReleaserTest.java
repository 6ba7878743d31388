/*
 * Checks that releasing a hybrid web view detaches it from its parent and returns true, and that
 * releasing null returns false.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.didi.onehybrid.container.FusionWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewReleaserTest {

    @Test
    public void webViewsAreReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FusionWebView view = new FusionWebView(activity);
        // The view gets a parent first so the test can see the release remove it.
        parent.addView(view);
        assertTrue(WebViewReleaser.releaseFusionWebView(view));
        assertEquals(0, parent.getChildCount());
        assertFalse(WebViewReleaser.releaseWebView(null));
    }
}
