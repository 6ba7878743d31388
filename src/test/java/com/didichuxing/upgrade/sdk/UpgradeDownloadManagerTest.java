/*
 * Runs the upgrade download manager against a local server that serves a fixed body, recording its
 * callbacks as strings, and checks full downloads, patch downloads and md5 mismatches. Each test
 * gets its own server, started before and shut down after. download() queues one response, starts
 * the download, then polls until verify or error 2 appears, draining the main looper so callbacks
 * posted there are recorded.
 */
package com.didichuxing.upgrade.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.DownloadInfo;
import model.UpgradeInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDownloadManagerTest {

    private static final String BODY = "apk-bytes";
    /** md5 of BODY. */
    private static final String BODY_MD5 = "5eabd6e40f5a6050aea5561ee6377d16";

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private File completed;

    private final IUpgradeCallback callback = new IUpgradeCallback() {
        public void onDownloadFinished() { events.add("finished"); }
        public void onStart() { events.add("start"); }
        public void onProgress(int progress) { events.add("progress " + progress); }
        // Keeps the delivered file so tests can check that it exists and what it is named.
        public void onDownloadComplete(File file) { events.add("complete"); completed = file; }
        public void onErrorCode(int errorCode) { events.add("errorCode " + errorCode); }
        public void onUpgradeCheck(boolean hasUpgrade, UpgradeInfo info) { }
        public void onStateChanged(int state) { }
        public void onError(int code, String message) { events.add("error " + code); }
        public void onVerify() { events.add("verify"); }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * isFull selects a full or a patch download; each md5 is the digest that kind of download is
     * checked against.
     */
    private DownloadInfo info(boolean full, String fullMd5, String patchMd5) {
        DownloadInfo info = new DownloadInfo();
        info.url = server.url("/app.apk").toString();
        info.isFull = full;
        info.fullMd5 = fullMd5;
        info.patchMd5 = patchMd5;
        return info;
    }

    private void download(DownloadInfo info) throws InterruptedException {
        // One queued response per download, so two downloads in one test each get the body.
        server.enqueue(new MockResponse().setBody(BODY));
        UpgradeDownloadManager.getInstance().download(RuntimeEnvironment.getApplication(), info, callback);
        // Polls at most 100 times, every 50 ms (about five seconds), stopping once verify or error
        // 2 is recorded.
        for (int i = 0; i < 100 && !events.contains("verify") && !events.contains("error 2"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more pause and drain lets events posted after verify, such as complete, arrive.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullDownloadVerifiesAndCompletesOnTheMainThread() throws Exception {
        download(info(true, BODY_MD5, null));
        assertEquals("start", events.get(0));
        assertTrue(events.contains("progress 100"));
        assertEquals(List.of("finished", "verify", "complete"), events.subList(events.size() - 3, events.size()));
        assertTrue(completed.isFile());
    }

    @Test
    public void patchWhoseFileMatchesItsMd5Completes() throws Exception {
        // A patch needs both digests to match the body, and the result is written as upgrade.apk.
        download(info(false, BODY_MD5, BODY_MD5));
        assertEquals("complete", events.get(events.size() - 1));
        assertEquals("upgrade.apk", completed.getName());
    }

    @Test
    public void wrongMd5FailsWithItsCode() throws Exception {
        // A full download whose digest does not match the body ends with error code 7.
        download(info(true, "00000000000000000000000000000000", null));
        assertEquals("errorCode 7", events.get(events.size() - 1));
        // Clearing matters: a verify left over from the first download would end the poll of the
        // second one at once.
        events.clear();
        // With the full digest right but the patch digest wrong, the code is 6 instead.
        download(info(false, BODY_MD5, "00000000000000000000000000000000"));
        assertEquals("errorCode 6", events.get(events.size() - 1));
    }
}
