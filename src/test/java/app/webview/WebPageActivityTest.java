/*
 * Follows the payment code page from the home screen into the web page activity. The started
 * intent is resolved against the manifest, and the page activity is built from that same intent.
 * The test then checks three things: the WebView loads the full address with every query
 * parameter, a main-frame load error shows the error view, and destroying the activity detaches
 * and destroys the WebView.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.peltelin.driver.R;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.navi.NaviUtils;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    /**
     * The full address with its query string; comparing it with the loaded URL catches any
     * parameter lost on the way.
     */
    private static final String PAYMENT_PAGE = "https://pay.example/qrcode/index.html?scene_id=S002"
            + "&utmSource=driver_app&utmMedium=utmmedia_navimap&utmCampaign=paymentcode";

    @Test
    public void paymentCodePageLoadsTheWholeAddressAndShowsTheErrorView() {
        // as on a device: an intent that no activity takes throws
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NaviUtils.openPaymentCodePage(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Resolving through the package manager checks that the intent reaches the declared page
        // activity, not just that some intent was started.
        ResolveInfo target = home.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(WebPageActivity.class.getName(), target.activityInfo.name);

        ActivityController<WebPageActivity> page = Robolectric.buildActivity(WebPageActivity.class, intent).setup();
        // The WebView is expected to be the first child of the page root; the casts fail if the
        // layout places anything else there.
        WebView webView = (WebView) ((ViewGroup) page.get().findViewById(R.id.web_page_root)).getChildAt(0);
        assertEquals(PAYMENT_PAGE, shadowOf(webView).getLastLoadedUrl());

        View errorView = page.get().findViewById(R.id.web_error_view);
        assertEquals(View.GONE, errorView.getVisibility());
        // The error goes through the client the page set on the WebView, with a main-frame request
        // for the page address.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrame(PAYMENT_PAGE), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // Destroying runs the rest of the lifecycle; the WebView is expected to be removed from
        // its parent and destroyed.
        page.destroy();
        assertNull(webView.getParent());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    /**
     * Builds a minimal request: a GET of the given URL in the main frame, with no redirect, no
     * gesture and null headers.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
