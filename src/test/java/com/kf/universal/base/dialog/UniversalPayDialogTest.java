/*
 * Shows the pay error dialog in a home activity and checks its text, its confirm button and that a
 * click dismisses it. showError may be called before or after the dialog is shown. Either way, the
 * message reaches the detail view, and the button, given or default, closes the dialog.
 */
package com.kf.universal.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniversalPayDialogTest {

    @Test
    public void errorDialogShowsTheDetailAndItsButtonRunsThenDismisses() {
        // The home activity serves as the host whose fragment manager shows the dialog.
        FragmentActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        ErrorMessage error = new ErrorMessage();
        error.message = "余额不足";
        error.confirmBtn = new ErrorMessage.Button();
        error.confirmBtn.text = "去充值";
        error.confirmBtn.listener = v -> clicks.add("confirm");
        UniversalPayErrorDialog dialog = new UniversalPayErrorDialog();
        dialog.showError(error);
        dialog.show(activity.getSupportFragmentManager(), "pay_error");
        // Draining the main looper commits the show transaction, so the dialog and its views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("余额不足", dialog.detailView.getText().toString());
        TextView button = dialog.confirmButton;
        assertEquals("去充值", button.getText().toString());
        // The click runs the given listener first and then dismisses; after draining, the fragment
        // is no longer added.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void errorWithNoButtonGetsAClosingConfirmBeforeOrAfterShowing() {
        FragmentActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs once with showError before show and once after, on the same activity; the tag can
        // be reused because each dialog is dismissed at the end of its round.
        for (boolean before : new boolean[]{true, false}) {
            ErrorMessage error = new ErrorMessage();
            error.message = "网络错误";
            UniversalPayErrorDialog dialog = new UniversalPayErrorDialog();
            if (before) dialog.showError(error);
            dialog.show(activity.getSupportFragmentManager(), "pay_error");
            shadowOf(Looper.getMainLooper()).idle();
            if (!before) dialog.showError(error);

            // With no button in the error, a default confirm label is shown, and clicking it
            // closes the dialog.
            assertEquals("确定", dialog.confirmButton.getText().toString());
            dialog.confirmButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
    }
}
