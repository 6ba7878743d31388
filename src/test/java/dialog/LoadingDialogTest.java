/*
 * Robolectric tests of the loading dialogs: the business API's shared show and dismiss, and
 * LoadingDialog's timed show, whose timer runs on the main looper and is cancelled by a manual
 * dismiss. Both tests set up a home activity first.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.sdk.business.api.BusinessApi;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dialog.loading.LoadingDialog;
import du.ProgressDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void businessApiLoadingShowsTheDefaultTipUntilDismissed() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        BusinessApi.getInstance().showLoading();
        // Right after the call, the shown ProgressDialog is the latest dialog and carries the
        // default tip.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isDialogShowing());
        assertEquals("Loading…", dialog.getMessage().toString());
        BusinessApi.getInstance().dismissLoading();
        assertFalse(dialog.isDialogShowing());
    }

    @Test
    public void timedShowDismissesItselfAndAManualDismissCancelsTheTimer() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoadingDialog loading = LoadingDialog.create(activity, "wait", true, false, null);
        loading.show(1000);
        assertTrue(loading.isShowing());
        // 1001 ms is just past the 1000 ms timeout, so the timer task has fallen due and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertFalse(loading.isShowing());

        loading.show("again");
        assertEquals("again", ((ProgressDialog) loading.getInstance()).getMessage().toString());
        // This timed show is dismissed by hand, cancelling its timer, so the plain show that
        // follows is still up after another 1001 ms.
        loading.show(1000);
        loading.dismiss();
        loading.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertTrue(loading.isShowing());
    }
}
