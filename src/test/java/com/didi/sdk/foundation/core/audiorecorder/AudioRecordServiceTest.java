package com.didi.sdk.foundation.core.audiorecorder;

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
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags;
import com.peltelin.driver.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceTest {

    private final AudioRecordService service = AudioRecordService.getInstance();
    private final List<Integer> states = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();
    private final AudioRecordStateListener stateListener = states::add;
    private final AudioRecordErrorListener errorListener = errors::add;
    private final AudioRecordDurationListener durationListener = durations::add;

    private void listen() {
        service.addStateListener(stateListener);
        service.addErrorListener(errorListener);
        service.addDurationListener(durationListener);
    }

    @After
    public void tearDown() {
        service.cancelRecording();
        service.setMaxDuration(0);
        service.removeStateListener(stateListener);
        service.removeErrorListener(errorListener);
        service.removeDurationListener(durationListener);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recordingFromStartToStopFiresStateAndDuration() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(service.isInitialized());
        assertTrue(service.isMicOn());
        listen();
        service.startRecording();
        assertTrue(service.isRecording());
        advance(2000);
        assertEquals(List.of(1, 2), durations);
        service.pauseRecording();
        assertFalse(service.isRecording());
        assertTrue(service.isProcessing());
        advance(3000);
        assertEquals(2, durations.size());
        service.resumeRecording();
        advance(1000);
        service.stopRecording();
        assertFalse(service.isProcessing());
        assertEquals(List.of(RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED | RecordFlags.FLAG_PAUSED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STARTED,
                RecordFlags.FLAG_PREPARED | RecordFlags.FLAG_STOPPED), states);
        assertEquals(List.of(1, 2, 3), durations);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void maxDurationStopsWithTimeoutAndCancelOnlyWhileStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        listen();
        service.setMaxDuration(2000);
        service.startRecording();
        advance(5000);
        assertEquals(List.of(1, 2), durations);
        int last = states.get(states.size() - 1);
        assertTrue((last & RecordFlags.FLAG_TIMEOUT) != 0 && (last & RecordFlags.FLAG_STOPPED) != 0);
        service.cancelRecording();
        assertEquals(2, states.size());
    }

    @Test
    public void startWithoutMicPermissionReportsError() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        listen();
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
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), results);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void tripCheckDialogIsDismissedAfterTimeoutAndGrantedCheckShowsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        service.checkMicPermission(3, activity, results::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        advance(180000);
        assertFalse(dialog.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowDialog.reset();
        service.checkMicPermissionDefault(activity, results::add);
        assertEquals(List.of(false, true), results);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
