package areab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener;
import com.didi.sdk.tools.utils.state.AppStateUtil;
import com.peltelin.driver.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.msgbox.item.MsgListItemFactory;
import app.serving.ServingActivity;
import app.serving.ServingApi;
import app.serving.ServingManager;
import app.storage.FileUtils;
import app.text.wrap.TextWrapper;
import app.transfer.BtCallback;
import app.transfer.EventCallback;
import app.transfer.TransferManager;
import message.HomeMsgHelper;
import yi.EmergencyEntry;

@RunWith(RobolectricTestRunner.class)
public class AreaBJobsTest {

    @Test
    public void marketingPushReachesHomeListenersWithUidStamped() throws Exception {
        List<HomeMsg> got = new ArrayList<>();
        HomeMsgHelper.addListener(got::add);
        HhMarketingMsgDiPushListener.onPushReceived(new JSONObject("{\"mTitle\":\"t\",\"mUid\":\"x\"}"));
        HhMarketingMsgDiPushListener.onPushReceived(new JSONObject("{\"msgTabType\":\"x\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each app start registers its listener; every message that arrives is the parsed one.
        assertFalse(got.isEmpty());
        for (HomeMsg msg : got) {
            assertEquals("t", msg.getMTitle());
            assertEquals(com.didi.sdk.business.api.Passport.getInstance().getUid(), msg.getMUid());
        }
    }

    @Test
    public void emergencyEntryRules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(EmergencyEntry.isBlocked(true));
        OnlineStateService.getInstance().setOnline(true, false, null);
        assertFalse(EmergencyEntry.isBlocked(true));
        AppStateUtil.setState(app, AppStateUtil.STATE_RESTRICTED);
        assertTrue(EmergencyEntry.isBlocked(true));
        AppStateUtil.setState(app, AppStateUtil.STATE_NORMAL);
        OnlineStateService.getInstance().setOnline(false, false, null);
    }

    @Test
    public void msgBoxRowsForEachViewType() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(parent.getContext()));
        MsgListItemFactory factory = new MsgListItemFactory();
        HomeMsg msg = new HomeMsg();
        msg.setMTitle("title");
        for (int type = 0; type < 4; type++) {
            MsgViewHolder holder = factory.createViewHolder(parent, type, count -> { });
            holder.bind(msg);
            assertEquals("title", ((TextView) holder.itemView.findViewById(R.id.hh_msg_item_title)).getText().toString());
        }
        assertNull(factory.createViewHolder(parent, 4, count -> { }));
    }

    @Test
    public void servingStartsPageAndFinishes() {
        ServingManager manager = ServingManager.getInstance();
        boolean[] ok = new boolean[2];
        manager.getServingApi().startServing("o1", false, new ServingApi.ServingCallback() {
            public void onSuccess() { ok[0] = true; }
            public void onFailure(order.Order order) { ok[1] = true; }
        });
        assertTrue(ok[0] && manager.isLoading());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ServingActivity page = Robolectric.buildActivity(ServingActivity.class, intent).setup().get();
        assertTrue(manager.isReady() && manager.isServingActivity(page));
        assertEquals("o1", ((TextView) page.findViewById(R.id.hh_serving_order_id)).getText().toString());
        manager.getServingApi().startServing("o2", false, new ServingApi.ServingCallback() {
            public void onSuccess() { }
            public void onFailure(order.Order order) { ok[1] = true; }
        });
        assertTrue(ok[1]);
        String[] done = new String[1];
        manager.getStatusController().start(new app.serving.StatusController.StatusCallback() {
            public void onCancel() { }
            public void onComplete() { done[0] = "ok"; }
            public void onError(String message) { done[0] = message; }
        });
        assertEquals("ok", done[0]);
        assertFalse(manager.isServing());
        assertEquals("finished", manager.getServingInfo().getOrderStatus("o1"));
    }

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
        tm.notifyStateChanged(TransferManager.STATE_RUNNING);
        tm.stop();
        Looper looper = ((loc.transfer.adapter.LocTransferService) tm.getService()).handlerThread.getLooper();
        shadowOf(looper).idle();
        assertEquals(List.of("start", "bt2{k=v}", "loc3{k=v}", "state2", "stop"), log);
    }

    @Test
    public void textWrapperLinesAndAddresses() {
        int[] lines = new int[1];
        assertEquals("short", TextWrapper.wrapText("short", lines));
        assertEquals(1, lines[0]);
        assertEquals("ABCDEFGH\n(IJKLM", TextWrapper.wrapText("ABCDEFGH(IJKLM", lines));
        assertEquals(2, lines[0]);
        String addr = "ABCDEFGHIJKLMNO PQ";
        assertArrayEquals(new String[]{addr}, TextWrapper.splitAddress(addr));
        assertArrayEquals(new String[]{"ABCDEFGHIJKLMNO\nPQRSTU", "y"}, TextWrapper.splitAddress("ABCDEFGHIJKLMNOPQRSTU"));
    }

    @Test
    public void fileUtilsDeletesMatchingNamesAndSizesTree() throws Exception {
        File dir = Files.createTempDirectory("areab").toFile();
        Files.write(new File(dir, "a.log").toPath(), new byte[3]);
        Files.write(new File(dir, "b.log").toPath(), new byte[4]);
        Files.write(new File(dir, "keep.txt").toPath(), new byte[5]);
        assertEquals(12, FileUtils.buildFileTree(dir, 1).getSize());
        FileUtils.deleteMatching(List.of(new File(dir, "[ab].log")));
        assertArrayEquals(new String[]{"keep.txt"}, dir.list());
        FileUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
    }
}
