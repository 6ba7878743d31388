/*
 * Robolectric tests for the AudioRecordService singleton, covering five areas: state flags and
 * once-a-second duration ticks across start, pause, resume and stop; the max-duration timeout; the
 * per-order PCM file and its upload; a missing microphone permission; and the permission dialogs.
 * ShadowAudioRecord reads its bytes from the samples queue. A MockWebServer, reached through the
 * request.base_url system property, answers every upload with errno 0. Timed callbacks are driven
 * by advance() on the paused main looper, while work off the test thread is waited for by polling
 * with real sleeps. The service is shared across tests, so tearDown cancels it, resets the max
 * duration and removes the listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener;
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceTest {

    /**
     * The same instance serves every test, so state left behind by one test would reach the next
     * one unless tearDown resets it.
     */
    private final AudioRecordService service = AudioRecordService.getInstance();
    private final List<Integer> states = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();
    /**
     * Each state callback delivers a bitmask of RecordFlags values, and the tests compare these
     * with bitwise ORs and ANDs.
     */
    private final AudioRecordStateListener stateListener = states::add;
    private final AudioRecordErrorListener errorListener = errors::add;
    private final AudioRecordDurationListener durationListener = durations::add;
    private final List<String> uploads = new ArrayList<>();
    /**
     * Stores each upload as "<path> <success>", for example ".../audio_record/42.pcm true".
     */
    private final AudioRecordUploadListener uploadListener = (path, success) -> uploads.add(path + " " + success);
    private final MockWebServer server = new MockWebServer();
    /** What the microphone gives: each read takes the samples queued so far. */
    private final ConcurrentLinkedQueue<Byte> samples = new ConcurrentLinkedQueue<>();

    /**
     * Tests call this after granting or denying the permission, so the listener lists only see
     * what the test itself triggers.
     */
    private void listen() {
        service.addStateListener(stateListener);
        service.addErrorListener(errorListener);
        service.addDurationListener(durationListener);
        service.addUploadListener(uploadListener);
    }

    /** Every stopped recording is uploaded: the business server here answers each upload. */
    @Before
    public void setUp() throws Exception {
        // Each read copies up to sizeInBytes queued bytes into audioData, starting at
        // offsetInBytes, and returns how many it copied. With 6 bytes queued and a 4096-byte
        // request, it returns 6 and empties the queue. An empty queue returns 0 at once, whatever
        // isBlocking says.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int read = 0;
                Byte sample;
                while (read < sizeInBytes && (sample = samples.poll()) != null) {
                    audioData[offsetInBytes + read++] = sample;
                }
                return read;
            }
        });
        // Any request gets the same success body, so the number of uploads is not limited by
        // responses queued in advance.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\"}");
            }
        });
        server.start();
        // The base URL ends in "/driver/api/", which is why the upload later arrives at
        // /driver/api/recordUpload.
        System.setProperty("request.base_url", server.url("/driver/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cancel runs before the listeners are removed. The max duration goes back to 0 after the
        // timeout test's 2000.
        service.cancelRecording();
        service.setMaxDuration(0);
        service.removeStateListener(stateListener);
        service.removeErrorListener(errorListener);
        service.removeDurationListener(durationListener);
        service.removeUploadListener(uploadListener);
        System.clearProperty("request.base_url");
        server.shutdown();
    }

    private void awaitUpload() throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 s. Each pass idles the main looper so
        // upload results posted there get delivered. It does not fail on timeout; the assertions
        // that follow do.
        for (int i = 0; i < 500 && uploads.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void awaitRead() throws InterruptedException {
        // Reads happen off the test thread, so this waits in real time until the source has
        // emptied the queue; it does not idle the looper.
        for (int i = 0; i < 500 && !samples.isEmpty(); i++) {
            Thread.sleep(10);
        }
    }

    /**
     * idleFor moves the simulated clock and runs each task due within that span. For example, 2000
     * ms yields duration ticks 1 and 2.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recordingFromStartToStopFiresStateAndDuration() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(service.isInitialized());
        assertTrue(service.isMicOn());
        listen();
        service.startRecording();
        assertTrue(service.isRecording());
        // Two seconds give ticks [1, 2], so each tick is a running count of whole seconds
        // recorded.
        advance(2000);
        assertEquals(List.of(1, 2), durations);
        service.pauseRecording();
        assertFalse(service.isRecording());
        assertTrue(service.isProcessing());
        // Three seconds spent paused add no ticks.
        advance(3000);
        assertEquals(2, durations.size());
        service.resumeRecording();
        // After the resume, one second gives tick 3, so the count continues from 2 rather than
        // starting over.
        advance(1000);
        service.stopRecording();
        assertFalse(service.isProcessing());
        // Four notifications arrive, one each for start, pause, resume and stop. The stop
        // notification reports saved and uploading together.
        assertEquals(List.of(RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED | RecordFlags.FLAG_PAUSED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STOPPED | RecordFlags.FLAG_SAVED | RecordFlags.FLAG_UPLOADING), states);
        assertEquals(List.of(1, 2, 3), durations);
        assertTrue(errors.isEmpty());
        awaitUpload();
        // Once the upload has finished, the last state drops FLAG_UPLOADING and keeps FLAG_SAVED.
        assertEquals(RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STOPPED | RecordFlags.FLAG_SAVED,
                (int) states.get(states.size() - 1));
    }

    @Test
    public void maxDurationStopsWithTimeoutAndCancelOnlyWhileStarted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        listen();
        // With a 2000 ms limit, 5000 ms of clock time gives only ticks 1 and 2. The last state
        // then carries both TIMEOUT and STOPPED.
        service.setMaxDuration(2000);
        service.startRecording();
        advance(5000);
        assertEquals(List.of(1, 2), durations);
        int last = states.get(states.size() - 1);
        assertTrue((last & RecordFlags.FLAG_TIMEOUT) != 0 && (last & RecordFlags.FLAG_STOPPED) != 0);
        awaitUpload();
        int count = states.size();
        // After the timeout stop, cancelling adds no state, because cancel only acts while a
        // recording is started.
        service.cancelRecording();
        assertEquals(count, states.size());
    }

    @Test
    public void microphoneSamplesLandInTheOrdersFileWhichIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "42";
        // With order "42" cached, the recording goes to audio_record/42.pcm under filesDir. The
        // finally block removes the order so later tests do not write to that file.
        OrderCache.getInstance().putOrder(order);
        try {
            listen();
            for (byte b = 1; b <= 6; b++) {
                samples.add(b);
            }
            service.startRecording();
            awaitRead();
            service.pauseRecording();
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio_record/42.pcm");
            // Bytes 7 to 10 are queued while the recording is paused. After 50 ms the file still
            // holds 6 bytes, and the final file has all ten, so a paused recorder leaves the queue
            // unread.
            for (byte b = 7; b <= 10; b++) {
                samples.add(b);
            }
            Thread.sleep(50);
            assertEquals(6, file.length());
            service.resumeRecording();
            awaitRead();
            service.stopRecording();

            // The file holds bytes 1 to 10 in order, so the data from after the resume is appended
            // to what came before the pause.
            byte[] recorded = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
            assertArrayEquals(recorded, Files.readAllBytes(file.toPath()));
            int stopped = states.get(states.size() - 1);
            assertTrue((stopped & RecordFlags.FLAG_SAVED) != 0 && (stopped & RecordFlags.FLAG_UPLOADING) != 0);
            awaitUpload();
            assertEquals(List.of(file.getAbsolutePath() + " true"), uploads);
            assertEquals(0, states.get(states.size() - 1) & RecordFlags.FLAG_UPLOADING);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            // The query has oid=42 followed by more parameters, hence the trailing "&".
            assertTrue(request.getPath(), request.getPath().startsWith("/driver/api/recordUpload?oid=42&"));
            // ISO_8859_1 maps each byte to one char, so the raw bytes 1 to 10 can be searched for
            // inside the body string.
            String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
            assertTrue(body, body.contains("filename=\"42.pcm\"") && body.contains(new String(recorded, StandardCharsets.ISO_8859_1)));

            // Starting and then cancelling deletes the order's file.
            service.startRecording();
            service.cancelRecording();
            assertFalse(file.exists());
        } finally {
            OrderCache.getInstance().removeOrder("42");
        }
    }

    @Test
    public void startWithoutMicPermissionReportsError() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        listen();
        // Without the permission, starting reports the error code, fires no state and does not
        // record.
        service.startRecording();
        assertFalse(service.isRecording());
        assertEquals(List.of(AudioRecordServiceProviderImpl.ERROR_NO_MIC_PERMISSION), errors);
        assertTrue(states.isEmpty());
    }

    @Test
    public void deniedRequestShowsStartOffDialogWhoseButtonOpensSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        service.requestMicPermission(1, null, results::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests on its own, so the test delivers the
        // denial itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), results);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so any work posted by the click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void tripCheckDialogIsDismissedAfterTimeoutAndGrantedCheckShowsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // With the permission denied, the check shows a dialog at once. After 180000 ms of looper
        // time the dialog is no longer showing.
        service.checkMicPermission(3, activity, results::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        advance(180000);
        assertFalse(dialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The reset clears the latest dialog, so a null afterwards proves the granted check opened
        // none.
        ShadowDialog.reset();
        service.checkMicPermissionDefault(activity, results::add);
        // false comes from the denied check and true from the granted default check.
        assertEquals(List.of(false, true), results);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
