package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetInitAtStartTest {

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
}
