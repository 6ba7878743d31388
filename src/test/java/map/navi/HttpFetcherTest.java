/*
 * Checks HttpFetcher's GET and POST against a mock server: both return the body bytes, POST sends
 * its byte array as the request body, and a 500 reply surfaces as an IOException. Replies are
 * queued in call order before start, so the third request is the one that gets the error.
 */
package map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class HttpFetcherTest {

    @Test
    public void getAndPostReturnTheBodyAndErrorsThrow() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("tile"));
        server.enqueue(new MockResponse().setBody("route"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        try {
            assertEquals("tile", new String(HttpFetcher.httpGet(server.url("/t").toString()), "UTF-8"));
            assertEquals("route", new String(HttpFetcher.httpPost(server.url("/r").toString(), "q".getBytes()), "UTF-8"));
            // Skips the GET's recorded request so the POST's can be inspected.
            server.takeRequest();
            RecordedRequest post = server.takeRequest();
            assertEquals("POST", post.getMethod());
            assertEquals("q", post.getBody().readUtf8());
            try {
                HttpFetcher.httpGet(server.url("/e").toString());
                // Reaching this line means the error status did not throw.
                fail();
            } catch (IOException expected) {
            }
        } finally {
            server.shutdown();
        }
    }
}
