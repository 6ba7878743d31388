/*
 * Checks two unrelated pieces. The first is traffic light countdown data, with its phase lookup
 * and link key, together with the light handler's listener. The second is the IO thread hook
 * toggle read from a system property. The property is cleared after each test so a value set here
 * does not reach other tests.
 */
package com.didi.hawiinav.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.tools.performance.hook.utils.HookConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import message.LightMessage;
import util.ConfigUtils;

@RunWith(RobolectricTestRunner.class)
public class TrafficLightAndHookTest {

    @After
    public void tearDown() {
        System.clearProperty("apollo.hook_io_thread_count");
    }

    /**
     * Builds a phase with the given start and end; its other fields keep their defaults.
     */
    private static TrafficLightCountdownData.TrafficLightPhase phase(int start, int end) {
        TrafficLightCountdownData.TrafficLightPhase phase = new TrafficLightCountdownData.TrafficLightPhase();
        phase.start = start;
        phase.end = end;
        return phase;
    }

    @Test
    public void phaseIsFoundByHalfOpenRangeAndListenerHearsEvents() {
        TrafficLightCountdownData data = new TrafficLightCountdownData();
        data.phases = List.of(phase(8, 9), phase(9, 10));
        data.iLink = 11;
        data.oLink = 22;
        // 540 is expected to fall in phase 9 to 10 and 539 in phase 8 to 9, which matches 60 per
        // unit: 540 = 9 × 60 sits on the shared bound, so the start is included and the end
        // excluded. 600 = 10 × 60 is past the last end and gives null.
        assertSame(data.phases.get(1), data.findPhase(540));
        assertSame(data.phases.get(0), data.findPhase(539));
        assertNull(data.findPhase(600));
        // The link key joins iLink and oLink with an underscore.
        assertEquals("11_22", data.linkKey());

        BaseLightHandler handler = new BaseLightHandler() {
        };
        List<Integer> keys = new ArrayList<>();
        // This is called before any listener is set, so it must not throw.
        handler.notifyListener(1, new LightMessage());
        handler.setListener((key, msg) -> keys.add(key));
        // The state is set to counting before notifying, and isActive is expected to be true in
        // that state.
        handler.state = TrafficLightCountdownData.StateConstants.STATE_COUNTING;
        handler.notifyListener(7, new LightMessage());
        assertEquals(List.of(7), keys);
        assertTrue(handler.isActive());
    }

    @Test
    public void ioHookFollowsTheToggleAndItsModelWhiteList() {
        // With the property unset, the hook is off.
        assertFalse(HookConfig.shouldHookIoThreadCount());
        System.setProperty("apollo.hook_io_thread_count", "true");
        assertTrue(HookConfig.shouldHookIoThreadCount());
        // A JSON value with a comma-separated white_models list, including blank and spaced
        // entries, turns the hook on when the device model is listed. A list without it turns the
        // hook off.
        System.setProperty("apollo.hook_io_thread_count", "{\"white_models\":\"A, ," + ConfigUtils.getModel() + "\"}");
        assertTrue(HookConfig.shouldHookIoThreadCount());
        System.setProperty("apollo.hook_io_thread_count", "{\"white_models\":\"none-such\"}");
        assertFalse(HookConfig.shouldHookIoThreadCount());
    }
}
