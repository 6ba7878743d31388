/*
 * Checks three push delivery paths under Robolectric. Unified pushes fed to the normal push
 * listener reach a DMC listener found through service loading. A dynamic listener on an inner DMC
 * listener gets only its own message types until it is removed. Marketing pushes reach home
 * message listeners on the main thread, stamped with the current passport uid. Each push is a JSON
 * object whose type selects the listeners and whose data object is parsed into the listener's
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.DmcMessageListener;
import dmc.DmcMessage;
import message.HomeMsgHelper;

@RunWith(RobolectricTestRunner.class)
public class HhDmcPushTest {

    /**
     * Payload type that the data object is parsed into; its one field receives the "text" key
     * built by push().
     */
    public static class Payload {
        public String text;
    }

    /** Listed in the test resources' META-INF/services, as a static DMC listener. */
    public static class StaticListener implements DmcMessageListener<Payload> {
        /**
         * Static because the instance is created by service loading, not by the test, so the test
         * reads what that instance received through the class.
         */
        static final List<String> received = new CopyOnWriteArrayList<>();

        public int[] getTargetMsgTypes() { return new int[]{990005}; }

        public void onReceived(DmcMessage<Payload> msg) { received.add(msg.getData().text); }
    }

    /**
     * Builds {"type": type, "data": {"text": text}}; for example, push(2, "a") is a push the
     * dynamic listener below accepts.
     */
    private static JSONObject push(int type, String text) throws Exception {
        return new JSONObject().put("type", type).put("data", new JSONObject().put("text", text));
    }

    @Test
    public void unifiedPushReachesTheStaticListenerRegisteredAtStart() throws Exception {
        StaticListener.received.clear();
        // Resends the push every 10 ms, up to 200 times (about two seconds), until one delivery is
        // seen, so delivery to the static listener need not be immediate.
        for (int i = 0; i < 200 && StaticListener.received.isEmpty(); i++) {
            HhAbsNormalDiPushListener.onPushReceived(PushMessageType.kPushMessageTypeUnifyReq.value, push(990005, "call"));
            Thread.sleep(10);
        }
        assertTrue(StaticListener.received.contains("call"));
    }

    @Test
    public void dynamicListenerGetsPushesUntilRemovedAndNullIsDropped() throws Exception {
        List<String> got = new CopyOnWriteArrayList<>();
        DmcMessageListener<Payload> listener = new DmcMessageListener<Payload>() {
            public int[] getTargetMsgTypes() { return new int[]{1, 2}; }
            public void onReceived(DmcMessage<Payload> msg) { got.add(msg.getData().text); }
        };
        HhDmcDiPushListenerInner inner = new HhDmcDiPushListenerInner();
        inner.addDynamicListener(listener);
        // Type 2 matches the listener and type 3 does not, and a null push must be dropped without
        // throwing; the list is checked right after these calls, so they deliver before returning.
        inner.handlePushData(push(2, "a"));
        inner.handlePushData(push(3, "c"));
        inner.handlePushData(null);
        // once, and only for its own types
        assertEquals(List.of("a"), got);
        int before = got.size();
        // After removal, a push of type 1, which the listener did ask for, must not reach it.
        inner.removeDynamicListener(listener);
        inner.handlePushData(push(1, "b"));
        assertEquals(before, got.size());
    }

    @Test
    public void marketingPushReachesHomeListenersWithUidStamped() throws Exception {
        List<HomeMsg> got = new ArrayList<>();
        HomeMsgHelper.addListener(got::add);
        // The first push carries a title and its own uid. The second has neither, and since every
        // collected message must have title "t", it must yield no message.
        HhMarketingMsgDiPushListener.onPushReceived(new JSONObject("{\"mTitle\":\"t\",\"mUid\":\"x\"}"));
        HhMarketingMsgDiPushListener.onPushReceived(new JSONObject("{\"msgTabType\":\"x\"}"));
        // Marketing messages are handed to listeners on the main looper, so the looper is drained
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // Each app start registers its listener; every message that arrives is the parsed one.
        assertFalse(got.isEmpty());
        for (HomeMsg msg : got) {
            assertEquals("t", msg.getMTitle());
            // The uid in the payload ("x") is replaced by the passport's current uid.
            assertEquals(com.didi.sdk.business.api.Passport.getInstance().getUid(), msg.getMUid());
        }
    }
}
