/*
 * Covers the feedback helpers. These include the host whitelist check on raw URLs and on a
 * WebView's original URL, and byte-size and decimal formatting. They also include a toast on the
 * application, creation of the feedback folder in the cache directory, and conversion between
 * JSONObject and Map. Two cases need a real activity, so a HomeActivity is built for them through
 * Robolectric.
 */
package jy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.peltelin.driver.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackToolsTest {

    @Test
    public void onlyWhitelistedHostsAndTheirSubdomainsPass() {
        // A whitelisted host or its subdomain passes, and a URL without a scheme is still read for
        // its host.
        assertTrue(FeedbackUtil.isDomainAllowed("https://m.techco.example/a?b=1"));
        assertTrue(FeedbackUtil.isDomainAllowed("render.alipay.com/page"));
        // Only the host counts: a host that merely ends in the same letters, a whitelisted name in
        // the query, a malformed host and null are all refused.
        assertFalse(FeedbackUtil.isDomainAllowed("https://xtechco.example/"));
        assertFalse(FeedbackUtil.isDomainAllowed("https://evil.example/?u=techco.example"));
        assertFalse(FeedbackUtil.isDomainAllowed("http://bad host/"));
        assertFalse(FeedbackUtil.isDomainAllowed(null));
    }

    @Test
    public void webViewIsCheckedByItsOriginalUrl() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView web = new WebView(activity);
        // A new WebView has no URL and fails; after loadUrl, its original URL is the one checked.
        assertFalse(FeedbackUtil.validateWebView(web));
        web.loadUrl("https://h5partner.example/feedback");
        assertTrue(FeedbackUtil.validateWebView(web));
        assertFalse(FeedbackUtil.validateWebView(null));
    }

    @Test
    public void sizesStepBy1024WithTwoPlaces() {
        // 1023 stays in bytes; 1536/1024 gives 1.50KB, 1572864 is 1.5 × 1024², and 2 × 1024³ gives
        // 2.00GB.
        assertEquals("1023B", FeedbackUtil.formatSize(1023));
        assertEquals("1.50KB", FeedbackUtil.formatSize(1536));
        assertEquals("1.50MB", FeedbackUtil.formatSize(1572864));
        assertEquals("2.00GB", FeedbackUtil.formatSize(2L * 1024 * 1024 * 1024));
        // Two decimal places, with 1.005 shown as 1.01.
        assertEquals("1.01", FeedbackUtil.formatDecimal(1.005));
    }

    @Test
    public void toastShowsOnTheApplication() {
        FeedbackUtil.showToast("sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackDirIsMadeInTheCache() {
        // Resets the static folder so an earlier test's value does not carry over; init with null
        // leaves it unset.
        FeedbackDir.dir = null;
        FeedbackDir.init(null);
        assertNull(FeedbackDir.getDir());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedbackDir.init(activity);
        // The folder is named feedback under the given context's cache directory and exists as a
        // directory after init.
        assertEquals(new File(activity.getCacheDir(), "feedback"), FeedbackDir.getDir());
        assertTrue(FeedbackDir.getDir().isDirectory());
    }

    @Test
    public void jsonRoundTripKeepsNumbersStringsAndNesting() throws Exception {
        JSONObject json = new JSONObject("{\"a\":1,\"b\":\"x\",\"c\":{\"d\":[2,\"y\"]},\"e\":true}");
        // The boolean e is missing from the map, so only a, b and c remain, while nested objects
        // and arrays come back unchanged.
        Map<String, Object> map = JsonConverter.toMap(json);
        assertEquals(3, map.size());
        assertEquals("{\"a\":1,\"b\":\"x\",\"c\":{\"d\":[2,\"y\"]}}", JsonConverter.toJson(map).toString());
        // null converts to an empty string.
        assertEquals("", JsonConverter.toJsonString(null));
    }
}
