/*
 * Checks the dialog listeners and callbacks of the car status flow on a real activity. Each dialog
 * is shown, the main looper is drained, the latest dialog is taken from the shadow, and then a
 * button is clicked. The shared callback logs success or failure, and started activities show
 * which scheme, if any, was opened. Intercept callbacks are checked by the car status they leave.
 * Force offline is checked by the reason its listeners receive. Online state is reset after each
 * test.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.view.dialog.KfDialog;
import com.peltelin.driver.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarStatusFlowTest {

    /**
     * Filled by the callback below. JUnit makes a new test instance per test, so the list starts
     * empty each time.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Logs only success or failure; the order id, response and key are ignored.
     */
    private final DialogServiceProvider.DialogCallback<Object> callback = new DialogServiceProvider.DialogCallback<Object>() {
        @Override
        public void onSuccess(String dialogOrderId, Object response, String key) {
            results.add("success");
        }

        @Override
        public void onFailure(String dialogOrderId, Object response, String key) {
            results.add("failure");
        }
    };

    @After
    public void tearDown() {
        OnlineStateService.getInstance().setOnline(false, false, null);
    }

    /**
     * Builds a button with the given url; null and empty urls are used to show that no page is
     * opened.
     */
    private static DialogServiceProvider.DialogInfo.DialogButtonInfo button(String url) {
        DialogServiceProvider.DialogInfo.DialogButtonInfo info = new DialogServiceProvider.DialogInfo.DialogButtonInfo();
        info.url = url;
        return info;
    }

    /**
     * Shows the dialog with its listener and idles the main looper so it is really displayed. It
     * then returns the latest dialog the shadow recorded, which the test clicks.
     */
    private static AlertDialog show(KfDialog dialog, KfDialog.DialogListener listener) {
        dialog.setListener(listener);
        dialog.show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void alertDialogConfirmReportsSuccessOpensSchemeAndDismisses() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KfDialog dialog = new KfDialog(activity, "title", "content", "cancel", "ok");
        // The first button holds the confirm scheme and the last one a null url. Confirm is
        // expected to report success, dismiss the dialog and start an activity for that scheme.
        AlertDialog shown = show(dialog, new AlertDialogListener(button("hhdriver://page/confirm"), callback, activity, dialog, button(null)));

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(List.of("success"), results);
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("hhdriver://page/confirm", next.getDataString());
    }

    @Test
    public void alertDialogCancelReportsFailureWithoutNavigation() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KfDialog dialog = new KfDialog(activity, "title", "content", "cancel", "ok");
        // With a null confirm url and an empty cancel url, cancel is expected to report failure,
        // dismiss the dialog and start nothing.
        AlertDialog shown = show(dialog, new AlertDialogListener(button(null), callback, activity, dialog, button("")));

        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(List.of("failure"), results);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void systemInterceptDialogIgnoresCancelAndOldDialogOpensLeftUrlOnConfirm() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KfDialog system = new KfDialog(activity, "t", "c", "cancel", "ok");
        AlertDialog shown = show(system, new SystemInterceptDialogListener(button(null), callback, activity, system));
        // The system intercept dialog ignores cancel: it stays showing and no result is logged.
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(system.isShowing());
        assertTrue(results.isEmpty());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData data =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData();
        data.left_url = "hhdriver://left";
        data.right_url = "hhdriver://right";
        KfDialog old = new KfDialog(activity, "t", "c", "cancel", "ok");
        // The old dialog's confirm is expected to open left_url, not right_url, and to dismiss the
        // dialog.
        show(old, new OldDialogListener(data, old, activity)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(old.isShowing());
        assertEquals("hhdriver://left", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interceptCallbacksStartAndEndTheShift() {
        // Marked as showing so the end-off callback can be seen clearing it.
        EndOffInterveneDialog.setShowing(true);
        // A start-off intercept success puts the car online.
        new StartOffInterceptCallback().onSuccess(null, null, null);
        assertTrue(CarStatusManager.getInstance().isOnline());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData other =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        // Type 2 keeps the car online but still clears the showing flag; type 1 below ends the
        // shift.
        other.type = 2;
        new EndOffInterceptCallback(other).onSuccess(null, null, null);
        assertTrue(CarStatusManager.getInstance().isOnline());
        assertFalse(EndOffInterveneDialog.isShowing());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData endOff =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        endOff.type = 1;
        new EndOffInterceptCallback(endOff).onSuccess(null, null, null);
        assertFalse(CarStatusManager.getInstance().isOnline());
    }

    @Test
    public void forceOfflineTellsListenersWithTheReason() {
        CarStatusManager.getInstance().setOnline(true);
        List<Integer> reasons = new ArrayList<>();
        com.didi.sdk.business.api.OnlineStateServiceProvider.OnlineStateListener listener = new com.didi.sdk.business.api.OnlineStateServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean triggeredBySetOnline, android.os.Bundle extras) {
            }

            @Override
            public void onEndOff(boolean triggeredBySetOnline, android.os.Bundle extras) {
                reasons.add(extras.getInt("reason"));
            }
        };
        OnlineStateService.getInstance().addListener(listener);
        // 99 goes in as the fourth argument and is expected back, once, as the reason extra of
        // onEndOff. Afterwards the car is no longer in start-off.
        CarStatusManager.getInstance().forceOffline(false, 3, 99, true, false, false, null);
        // The listener is removed right away so it does not stay registered on the shared service.
        OnlineStateService.getInstance().removeListener(listener);
        assertEquals(List.of(99), reasons);
        assertFalse(CarStatusManager.getInstance().isStartOff());
    }
}
