package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetRequestManagerTest {

    public static class CountResponse extends BaseNetResponse {
        public int count;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private Object response;
    private BaseNetResponse error;

    @Before
    public void setUp() throws Exception {
        server.start();
        String baseUrl = server.url("/gulfstream/").toString();
        NetRequestManager.getInstance().init(new NetInitCallBack() {
            public boolean isDebuggable() { return true; }
            public Context getAppContext() { return RuntimeEnvironment.getApplication(); }
            public INetClientConfig getClientConfig() {
                return new INetClientConfig() {
                    public Map<String, Object> getCommonParams() { return Collections.singletonMap("app_id", "driver"); }
                    public Map<String, String> getHeaders() { return Collections.singletonMap("Cityid", "1"); }
                };
            }
            public INetIDCConfig getIdcConfig() { return null; }
            public INetNewRequestConfig getNewRequestConfig() { return null; }
            public List<String> getAddressList() { return Collections.singletonList(baseUrl); }
            public String getAppId() { return "driver"; }
            public void showTips(String tipsMsg) { }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void send() throws InterruptedException {
        send(new NetParam.Builder().setUrlSuffix("dCount")
                .setRequestType(NetRequestType.POST).addParam("oid", "42").build());
    }

    private void send(NetParam param) throws InterruptedException {
        Object handle = NetRequestManager.getInstance().sendRequest(param, new NetRequestCallback<CountResponse>() {
            public void onReceiveResponse(String id, CountResponse r) { response = r; }
            public void onReceiveError(String id, BaseNetResponse r) { error = r; }
        });
        assertNotNull(handle);
        for (int i = 0; i < 500 && response == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postSendsParamsAndParsesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\",\"count\":3}"));
        send();
        RecordedRequest request = server.takeRequest();
        assertEquals("/gulfstream/dCount", request.getPath());
        assertEquals("1", request.getHeader("Cityid"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("oid=42") && body.contains("app_id=driver"));
        CountResponse result = (CountResponse) response;
        assertEquals(0, result.errno);
        assertEquals("ok", result.errmsg);
        assertEquals(3, result.count);
    }

    @Test
    public void postFileSendsAMultipartBodyWithTheParamsAndTheFile() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"count\":1}"));
        File audio = folder.newFile("trip.pcm");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        send(new NetParam.Builder().setUrlSuffix("dUpload").setRequestType(NetRequestType.POST_FILE)
                .addParam("oid", "42").addParam("file", audio).build());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/gulfstream/dUpload", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"oid\"\r\n\r\n42\r\n"));
        assertTrue(body, body.contains("name=\"file\"; filename=\"trip.pcm\"\r\nContent-Type: application/octet-stream\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertEquals(1, ((CountResponse) response).count);
    }

    @Test
    public void httpErrorAndBadJsonReachOnReceiveError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        send();
        assertEquals(500, error.errno);
        error = null;
        server.enqueue(new MockResponse().setBody("not json"));
        send();
        assertEquals(com.didi.sdk.foundation.net.biz.CommonRequestCallback.ERRNO_NET_FAILED, error.errno);
        // a body that breaks off mid-way is a network error too
        error = null;
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"count\":3}")
                .setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        send();
        assertEquals(com.didi.sdk.foundation.net.biz.CommonRequestCallback.ERRNO_NET_FAILED, error.errno);
    }
}
