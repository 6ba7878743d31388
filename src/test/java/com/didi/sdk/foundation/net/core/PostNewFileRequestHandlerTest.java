package com.didi.sdk.foundation.net.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PostNewFileRequestHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void multipartBodyCarriesTextAndFileParts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        File audio = folder.newFile("trip.pcm");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("oid", "42");
        params.put("file", audio);
        params.put("note", "a&b=c#d");

        new PostNewFileRequestHandler().buildRequest(new OkHttpClient(), server.url("/upload").toString(),
                Collections.singletonMap("Cityid", "1"), params, null);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        server.shutdown();
        assertTrue(request.getPath(), request.getPath().startsWith("/upload?oid=42&file="));
        assertTrue(request.getPath(), request.getPath().endsWith("&note=a%26b%3Dc%23d"));
        assertEquals("1", request.getHeader("Cityid"));
        String boundary = request.getHeader("Content-Type").split("boundary=")[1];
        String body = request.getBody().readUtf8();
        assertTrue(body, body.startsWith("--" + boundary + "\r\nContent-Disposition: form-data; name=\"oid\"\r\n\r\n42\r\n"));
        assertTrue(body, body.contains("name=\"file\"; filename=\"trip.pcm\"\r\nContent-Type: application/octet-stream\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertTrue(body, body.endsWith("--" + boundary + "--\r\n"));
    }
}
