/*
 * Drives the process-wide text-to-speech player through playback, cancellation, blank text and
 * release, recording the engine callback and the per-play listener into one ordered event list.
 * The engine callback is registered once per test, on the engine manager or on the player, and
 * reports start, progress, finish, error and cancel. The listener passed to each play call reports
 * only that play's outcome. Method names order the tests so that the busy-engine test runs before
 * the one that releases the player.
 */
package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.tts.TtsCallback;

/** The player is a process-wide singleton: the release check runs last (name order). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    /**
     * Per-instance list; JUnit makes a new instance for each test, so each test starts with it
     * empty.
     */
    private final List<String> events = new ArrayList<>();

    private final TtsPlayer.Listener listener = new TtsPlayer.Listener() {
        public void onStart(int id) { events.add("listener start " + id); }
        public void onFinish(int id) { events.add("listener finish " + id); }
        public void onError(int id) { events.add("listener error " + id); }
    };

    private final TtsCallback callback = new TtsCallback() {
        public void onStart(int id) { events.add("start " + id); }
        public void onProgress(int id, byte[] data, int progress) { events.add("progress " + id + " " + progress); }
        public void onFinish(int id) { events.add("finish " + id); }
        public void onError(int id) { events.add("error " + id); }
        public void onCancel(int id) { events.add("cancel " + id); }
    };

    /**
     * Plays, then drains the main looper so that callbacks posted there are in events before the
     * caller asserts.
     */
    private boolean play(String text, int id) {
        boolean accepted = TtsPlayer.INSTANCE.play(text, id, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return accepted;
    }

    @Test
    public void playReportsStartProgressFinishAndFailsAfterRelease() {
        TtsEngineManager.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        TtsEngineManager.INSTANCE.setCallback(callback);
        assertTrue(play("前方路口右转", 1));
        // The engine callback sees the whole run before the listener is told that the play
        // finished.
        assertEquals(List.of("start 1", "progress 1 6", "finish 1", "listener finish 1"), events);

        events.clear();
        // After release, play returns false and only the listener hears of it, with an error; the
        // engine callback gets nothing.
        TtsPlayer.INSTANCE.release();
        assertFalse(play("hello", 2));
        assertEquals(List.of("listener error 2"), events);
    }

    @Test
    public void busyEngineCancelsCurrentTaskAndEmptyTextErrors() {
        TtsPlayer.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        TtsPlayer.INSTANCE.setCallback(callback);
        // Played without draining the looper, so task 3 is still running when task 4 arrives.
        assertTrue(TtsPlayer.INSTANCE.play("first", 3, listener));
        assertTrue(play("second", 4));
        // A busy engine cancels the running task; its listener then gets finish rather than error,
        // and task 4 runs in full.
        assertEquals(List.of("cancel 3", "listener finish 3",
                "start 4", "progress 4 6", "finish 4", "listener finish 4"), events);

        events.clear();
        // Blank text is accepted (play returns true) but ends in an error on both the callback and
        // the listener.
        assertTrue(play(" ", 5));
        assertEquals(List.of("error 5", "listener error 5"), events);
    }
}
