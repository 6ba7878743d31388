/*
 * Starts the home activity with the network manager pointed at a local server and checks that the
 * home list shows the answers of its requests in a fixed order. A failing request leaves no row.
 * serve() is public, so other tests can also route all requests to a dispatcher. The test sets a
 * passport token and a city id before the activity starts, then polls until the list has three
 * rows.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.Passport;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;
import com.peltelin.driver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HomeDataTest {

    /**
     * One server per test instance, shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The last location is shared static state, so the city id set by the test is reset for
        // later tests.
        LocationService.lastLocation.cityId = null;
    }

    /** Requests go to a local server answered by the dispatcher. */
    public static void serve(MockWebServer server, Dispatcher dispatcher) throws Exception {
        // The dispatcher is set before start, so every request, the first included, is answered by
        // it.
        server.setDispatcher(dispatcher);
        server.start();
        // The only base address given to the manager; request names are appended to it, which the
        // dispatcher relies on.
        String baseUrl = server.url("/gulfstream/").toString();
        // The manager gets no common params, no headers and no IDC or new-request config, so
        // nothing beyond the address and app id is supplied here.
        NetRequestManager.getInstance().init(new NetInitCallBack() {
            public boolean isDebuggable() { return true; }
            public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
            public INetClientConfig getClientConfig() {
                return new INetClientConfig() {
                    public Map<String, Object> getCommonParams() { return Collections.emptyMap(); }
                    public Map<String, String> getHeaders() { return Collections.emptyMap(); }
                };
            }
            public INetIDCConfig getIdcConfig() { return null; }
            public INetNewRequestConfig getNewRequestConfig() { return null; }
            public List<String> getAddressList() { return Collections.singletonList(baseUrl); }
            public String getAppId() { return "driver"; }
            public void showTips(String tipsMsg) { }
        });
    }

    @Test
    public void homeShowsTheAnswersOfItsRequestsInFlagOrder() throws Exception {
        // Each home request is answered with its own name as data; the hot map fails.
        serve(server, new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                // The request name is the last path segment; for example,
                // /gulfstream/dGetRewardInfo gives dGetRewardInfo.
                String name = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                // Answering 500 for the hot map checks that a failed request produces no row.
                if (name.equals("dGetHotMapInfo")) return new MockResponse().setResponseCode(500);
                // The data is a JSON string, so rows show it with its quotes.
                return new MockResponse().setBody("{\"errno\":0,\"data\":\"" + name + "\"}");
            }
        });
        // The token and the city id are put in place before the activity is built, so they are
        // present when home starts its requests.
        RuntimeEnvironment.getApplication().getSharedPreferences(Passport.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(Passport.KEY_TOKEN, "t").commit();
        LocationService.lastLocation.cityId = "1";
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.home_list);
        // Rows arrive from background requests, so the test polls every 10 ms, up to 500 times,
        // draining the main looper each time.
        for (int i = 0; i < 500 && list.getChildCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getChildCount());
        assertEquals("\"dGetHomeHeaderInfo\"", ((TextView) list.getChildAt(0)).getText().toString());
        // The middle row's text is "1", not a request name.
        assertEquals("1", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("\"dGetRewardInfo\"", ((TextView) list.getChildAt(2)).getText().toString());
        // Exactly three requests reach the server in all.
        assertEquals(3, server.getRequestCount());
    }
}
