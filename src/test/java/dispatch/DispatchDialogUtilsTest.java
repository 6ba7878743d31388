/*
 * Robolectric tests of the dispatch dialog helpers: hook info from a message is parsed into dialog
 * info and shown as an alert, and pop info is shown as a popup fragment. message() wraps a
 * hook-info string into a message's data object, so each test feeds text straight into the parser.
 * Broken or empty hook info parses to null, null pop info adds no fragment, and a titled popup is
 * shown again after the activity is recreated.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData;
import com.peltelin.driver.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.DmcMessageListener;
import dmc.DmcMessage;

@RunWith(RobolectricTestRunner.class)
public class DispatchDialogUtilsTest {

    /**
     * Targets no message types and ignores what it receives; the message constructor needs a
     * listener.
     */
    private static class Listener implements DmcMessageListener<DispatchDmcData.Data> {
        @Override
        public int[] getTargetMsgTypes() {
            return new int[0];
        }

        @Override
        public void onReceived(DmcMessage<DispatchDmcData.Data> dmcMsg) {
        }
    }

    /**
     * The hook info goes in as a string under hook_info, so the parser reads it as JSON itself,
     * and a non-JSON string reaches its failure path.
     */
    private static DmcMessage<DispatchDmcData.Data> message(String hookInfo) throws Exception {
        JSONObject data = new JSONObject().put("hook_info", hookInfo);
        return new DmcMessage<>(new JSONObject().put("data", data), new Listener());
    }

    @Test
    public void hookInfoBecomesATitledDialogWithADefaultButton() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog info has a title and content but no buttons.
        DialogServiceProvider.DialogInfo info = DispatchDialogUtils.INSTANCE.parseHookInfo(
                message("{\"dialog_info\":{\"title\":\"Order changed\",\"content\":\"Please check\"}}"));
        DispatchDialogUtils.INSTANCE.showDialog(activity, info);

        // Parsing adds one default Got it button when none are given, and the dialog shows it as
        // the positive button.
        assertEquals(1, info.button.size());
        assertEquals("Got it", info.button.get(0).text);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Got it", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void brokenOrEmptyHookInfoAndUntitledPopupsShowNothing() throws Exception {
        assertNull(DispatchDialogUtils.INSTANCE.parseHookInfo(message("{not json")));
        assertNull(DispatchDialogUtils.INSTANCE.parseHookInfo(message("")));

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentActivity activity = controller.get();
        // executePendingTransactions runs any commit now, so the fragment list can be checked
        // without idling.
        DispatchDialogUtils.INSTANCE.showPopDialog(activity.getSupportFragmentManager(), activity, null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof dialog.PopDialogFragment));

        DispatchDmcData.PopInfo pop = new DispatchDmcData.PopInfo();
        pop.title = "New area";
        DispatchDialogUtils.INSTANCE.showPopDialog(activity.getSupportFragmentManager(), activity, pop);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof dialog.PopDialogFragment));

        // A rotation rebuilds the popup through the no-argument constructor, with the same title.
        controller.recreate();
        // The recreated activity has a new fragment manager, whose pending transactions are
        // flushed before the popup's dialog is checked.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("New area", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}
