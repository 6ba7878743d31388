/*
 * Checks that the factory takes web views from the shared pool. A new view wraps its activity in a
 * MutableContextWrapper. A view released back to the pool is handed out again, with its wrapper's
 * base context switched to the new activity.
 */
package app.webview2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.didi.onehybrid.android.core.FusionBaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webpool.WebViewPool;
import webview.WebView2;

@RunWith(RobolectricTestRunner.class)
public class FusionWebViewFactoryTest {

    @Test
    public void webViewsAreMadeFromThePool() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FusionWebViewFactory factory = new FusionWebViewFactory();
        WebView2 fresh = factory.createView(activity);
        assertTrue(fresh instanceof FusionBaseWebView);
        assertSame(activity, ((MutableContextWrapper) fresh.getView().getContext()).getBaseContext());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // After release the same instance is expected back, so the context swap is what ties it to
        // the second activity.
        WebViewPool.pool.release(fresh);
        assertSame(fresh, factory.createView(other));
        assertSame(other, ((MutableContextWrapper) fresh.getView().getContext()).getBaseContext());
    }
}
