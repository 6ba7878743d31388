package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetInitAtStartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private BaseNetResponse response;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("request.base_url");
        server.shutdown();
    }

    @Test
    public void requestGoesToTheRequestEnvAddressWithTheAppsCommonParams() throws Exception {
        server.start();
        System.setProperty("request.base_url", server.url("/driver/api/").toString());
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\"}"));
        assertTrue(NetRequestManager.getInstance().isReady());
        NetParam param = new NetParam.Builder().setUrlSuffix("dStatus")
                .setRequestType(NetRequestType.POST).addParam("oid", "7").build();
        NetRequestManager.getInstance().sendRequest(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse r) { response = r; }
            public void onReceiveError(String id, BaseNetResponse r) { response = r; }
        });
        for (int i = 0; i < 500 && response == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecordedRequest request = server.takeRequest();
        assertEquals("/driver/api/dStatus", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("oid=7") && body.contains("app_id=com.peltelin.driver") && body.contains("os=android"));
        assertEquals("ok", response.errmsg);
    }

    @Test
    public void newClientSendsGetPostAndFilePostToTheRequestEnvAddress() throws Exception {
        server.start();
        System.setProperty("request.base_url", server.url("/driver/api/").toString());
        File audio = folder.newFile("trip.pcm");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});

        RecordedRequest get = sendWithNewClient(NetRequestType.GET, "dGet", "7");
        assertEquals("GET", get.getMethod());
        assertTrue(get.getPath(), get.getPath().startsWith("/driver/api/dGet?") && get.getPath().contains("oid=7"));
        assertEquals("dGet", response.errmsg);

        RecordedRequest post = sendWithNewClient(NetRequestType.POST, "dPost", "8");
        assertEquals("POST", post.getMethod());
        String form = post.getBody().readUtf8();
        assertTrue(form, form.contains("oid=8") && form.contains("app_id=com.peltelin.driver"));
        assertEquals("dPost", response.errmsg);

        RecordedRequest file = sendWithNewClient(NetRequestType.POST_FILE, "dUpload", audio);
        assertEquals("POST", file.getMethod());
        assertTrue(file.getPath(), file.getPath().startsWith("/driver/api/dUpload?"));
        assertTrue(file.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        String parts = file.getBody().readUtf8();
        assertTrue(parts, parts.contains("name=\"app_id\"\r\n\r\ncom.peltelin.driver\r\n"));
        assertTrue(parts, parts.contains("name=\"oid\"; filename=\"trip.pcm\"\r\nContent-Type: application/octet-stream\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertEquals("dUpload", response.errmsg);
    }

    private RecordedRequest sendWithNewClient(NetRequestType type, String suffix, Object oid) throws Exception {
        response = null;
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"" + suffix + "\"}"));
        NetParam param = new NetParam.Builder().setUrlSuffix(suffix)
                .setRequestType(type).addParam("oid", oid).build();
        assertNotNull(NetRequestManager.getInstance().requestWithNewClient(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse r) { response = r; }
            public void onReceiveError(String id, BaseNetResponse r) { response = r; }
        }));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        for (int i = 0; i < 500 && response == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(request);
        return request;
    }
}
