/*
 * Runs the travel API against a local MockWebServer. Setup points the two base-URL system
 * properties at the server and initialises the network manager with a debuggable client that has
 * no common params or headers. Each test then enqueues one reply, makes one call, waits for the
 * callback, and checks the recorded path, the body, and the parsed reply. Teardown clears the
 * properties and stops the server.
 */
package sfc.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse;
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SfcTravelApiTest {

    /**
     * JUnit creates one instance per test method, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Set by either callback; await polls it.
     */
    private Object response;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The driver base ends in /driver/ and the invite base in /invite/, so the request path
        // shows which base was used.
        System.setProperty("request.base_url", server.url("/driver/").toString());
        System.setProperty("request.invite_base_url", server.url("/invite/").toString());
        NetRequestManager.getInstance().init(new NetInitCallBack() {
            public boolean isDebuggable() { return true; }
            // The app context comes from Robolectric, while the IDC and new-request configs are
            // null and the address list is empty.
            public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
            public INetClientConfig getClientConfig() {
                return new INetClientConfig() {
                    public Map<String, Object> getCommonParams() { return Collections.emptyMap(); }
                    public Map<String, String> getHeaders() { return Collections.emptyMap(); }
                };
            }
            public INetIDCConfig getIdcConfig() { return null; }
            public INetNewRequestConfig getNewRequestConfig() { return null; }
            public List<String> getAddressList() { return Collections.emptyList(); }
            public String getAppId() { return "driver"; }
            public void showTips(String tipsMsg) { }
        });
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("request.base_url");
        System.clearProperty("request.invite_base_url");
        server.shutdown();
    }

    /**
     * Returns the path, a '?', and the request body, so one string lets a test check both the URL
     * and the form fields.
     */
    private String await() throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main
        // looper each time so callbacks posted there can run.
        for (int i = 0; i < 500 && response == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // takeRequest blocks until the server has received a request, so it still waits even if no
        // callback arrived.
        RecordedRequest request = server.takeRequest();
        return request.getPath() + "?" + request.getBody().readUtf8();
    }

    @Test
    public void beginTravelPostsMicStateAndFlagAndParsesTheAnswer() throws Exception {
        // The reply has errno 0 and a data object holding status 2.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"status\":2}}"));
        // The second argument 1 goes out as confirm_travel=1; mic_status=0 and a lat field are
        // expected in the body as well, though the test does not pass them.
        new SfcTravelApi().beginTravel("t1", 1, new NetRequestCallback<SFCBeginTravelResponse>() {
            public void onReceiveResponse(String id, SFCBeginTravelResponse r) { response = r; }
            public void onReceiveError(String id, BaseNetResponse r) { response = r; }
        });
        String sent = await();
        assertTrue(sent, sent.startsWith("/driver/dBeginTravel?"));
        assertTrue(sent, sent.contains("travel_id=t1") && sent.contains("mic_status=0")
                && sent.contains("confirm_travel=1") && sent.contains("lat="));
        // getData is a JSON element, read as an object to reach status.
        assertEquals(2, ((SFCBeginTravelResponse) response).getData().getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void inviteDetailGoesToTheInviteBaseUrlWithTheTokenAsRecallTicket() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        // The token passed third goes out as recall_ticket, and o1 goes out as oid.
        new SfcTravelApi().getInviteDetail("t1", "o1", "tok", new NetRequestCallback<SFCTravelDetailResponse>() {
            public void onReceiveResponse(String id, SFCTravelDetailResponse r) { response = r; }
            public void onReceiveError(String id, BaseNetResponse r) { response = r; }
        });
        String sent = await();
        assertTrue(sent, sent.startsWith("/invite/dInviteDetail?"));
        assertTrue(sent, sent.contains("oid=o1") && sent.contains("recall_ticket=tok"));
        // A reply with errno 0 and no data still parses into the detail response.
        assertEquals(0, ((SFCTravelDetailResponse) response).errno);
    }
}
