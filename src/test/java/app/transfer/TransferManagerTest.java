/*
 * Checks that the transfer singleton routes events between a state listener on one side and an
 * event callback on the other. An event dispatched before start is expected to be dropped. The
 * service's handler-thread looper is drained before the log is read, so callbacks posted there
 * have run by then.
 */
package app.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransferManagerTest {

    @Test
    public void transferPassesEventsBetweenSides() {
        TransferManager tm = TransferManager.getInstance();
        List<String> log = new ArrayList<>();
        BtCallback bt = new BtCallback() {
            public void onEvent(int event, Map<String, String> extra) { log.add("bt" + event + extra); }
            public void onStart() { log.add("start"); }
            public void onStop() { log.add("stop"); }
            public void onStateChanged(int state) { log.add("state" + state); }
        };
        EventCallback loc = (type, data) -> log.add("loc" + type + data);
        tm.addStateListener(bt);
        tm.setCallback(loc);
        Map<String, String> m = new HashMap<>();
        m.put("k", "v");
        tm.dispatchEvent(1, m);
        tm.start();
        tm.dispatchEvent(2, m);
        tm.notifyCallback(3, m);
        // STATE_RUNNING is expected to reach the listener as state2 in the log.
        tm.notifyStateChanged(TransferManager.STATE_RUNNING);
        tm.stop();
        // The service is cast so its handler thread can be reached. Without idling that looper,
        // any callbacks posted to it would not have run when the log is compared.
        Looper looper = ((loc.transfer.adapter.LocTransferService) tm.getService()).handlerThread.getLooper();
        shadowOf(looper).idle();
        assertEquals(List.of("start", "bt2{k=v}", "loc3{k=v}", "state2", "stop"), log);
    }
}
