/*
 * Checks the helper's speech queue. Tasks play one at a time with higher priority first, a queued
 * task can be cancelled, and stopping all ends the playing task while dropping the rest. Each
 * listener adds start, finish or error with its name to one shared event list. The main looper is
 * drained after enqueueing, so playback has run before the list is checked.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.tts.engine.TtsPlayer;
import com.didi.sdk.foundation.tts.queue.Priority;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TtsHelperTest {

    private final List<String> events = new ArrayList<>();

    private TtsListener listener(String name) {
        return new TtsListener() {
            public void onStart(int id) { events.add("start " + name); }
            public void onFinish(int id) { events.add("finish " + name); }
            public void onError(int id) { events.add("error " + name); }
        };
    }

    /** The player is a process-wide singleton that another test releases: start from a fresh engine. */
    @Before
    public void freshEngine() throws Exception {
        // The field is static, so the target object passed to set is null.
        Field field = TtsPlayer.class.getDeclaredField("synthesizer");
        field.setAccessible(true);
        field.set(null, null);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedSpeechPlaysOneAtATimeHighestPriorityFirst() {
        TtsHelper.enqueue("a", Priority.PUSH_MSG, listener("a"));
        TtsHelper.enqueue("b", Priority.PUSH_MSG, listener("b"));
        TtsHelper.enqueueNavi("c", listener("c"));
        idle();
        // a starts at once on an empty queue. c, queued through the navigation entry, is expected
        // to outrank b of push priority, so it plays before b even though it was enqueued later.
        assertEquals(Arrays.asList("start a", "finish a", "start c", "finish c", "start b", "finish b"), events);
    }

    @Test
    public void cancelDropsAQueuedTaskAndStopAllEndsThePlayingOne() {
        // A list that contains a null is queued as one task; the events show a single start and
        // finish for it.
        TtsHelper.enqueue(Arrays.asList("x", null, "y"), Priority.ORDER, listener("list"));
        int queued = TtsHelper.enqueueOrdered("z", listener("z"));
        assertNotEquals(-1, queued);
        // enqueueOrdered returns the task id, or -1 when nothing was queued. Cancelling z before
        // idle removes it, so it never starts.
        TtsHelper.cancel(queued);
        idle();
        assertEquals(Arrays.asList("start list", "finish list"), events);

        events.clear();
        List<Integer> cancels = new ArrayList<>();
        TtsHelper.setCallback(new TtsCallback() {
            public void onStart(int id) { }
            public void onProgress(int id, byte[] data, int progress) { }
            public void onFinish(int id) { }
            public void onError(int id) { }
            public void onCancel(int id) { cancels.add(id); }
        });
        // m starts playing at once, so its id is the one stopAll is expected to report as
        // cancelled. n is still queued and is expected to go without any listener event.
        int playing = TtsHelper.enqueueManual("m", listener("m"));
        TtsHelper.enqueueManual("n", listener("n"));
        TtsHelper.stopAll();
        idle();
        // Clearing the callback stops it from reaching later enqueues.
        TtsHelper.setCallback(null);
        assertEquals(Arrays.asList("start m", "finish m"), events);
        // the cancel is heard once
        assertEquals(Arrays.asList(playing), cancels);
        // An Object array is accepted as text, while a Double is rejected with -1.
        assertNotEquals(-1, TtsHelper.enqueue(new Object[]{"w"}));
        idle();
        assertEquals(-1, TtsHelper.enqueue(3.5));
    }
}
