/*
 * Gives the app context, the top page, alert dialogs and one loading dialog. A private
 * AlertDialogService builds dialogs from a DialogInfo; they are shown at once and returned. A
 * button click reports to an optional listener and opens the button's url through SchemeNavigator.
 * The loading dialog belongs to one static Loading object, so the app has at most one, tied to the
 * activity it was shown on. The static getters and instance aliases return the same objects.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;

import dialog.loading.LoadingDialog;

/**
 * 业务基础能力：应用上下文、当前页面、弹窗与加载框
 */
public class BusinessApi {

    public static final BusinessApi instance = new BusinessApi();

    /** Text between braces, as in "{highlighted}". */
    private static final String DEFAULT_PATTERN = "\\{([^{}]*)\\}";

    /**
     * Static and shared by every caller; createDialog keeps no state, so one instance serves every
     * dialog.
     */
    private static final DialogServiceProvider DIALOG_SERVICE = new AlertDialogService();

    /**
     * One Loading for the whole process, which is what limits the app to a single loading dialog.
     */
    private static final Loading LOADING = new Loading();

    public static BusinessApi getInstance() {
        return instance;
    }

    public static BusinessApi instance() {
        return instance;
    }

    public static DialogServiceProvider getDialogService() {
        return DIALOG_SERVICE;
    }

    public static Loading getLoading() {
        return LOADING;
    }

    public static Loading loading() {
        return LOADING;
    }

    public Context getAppContext() {
        return HHDriverApplication.getInstance();
    }

    @Nullable
    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    /**
     * Group 1 is the text inside the braces. In "Pay {12} now", group 1 is "12"; text with braces
     * nested inside the braces does not match the pattern as a whole.
     */
    public String defaultPattern() {
        return DEFAULT_PATTERN;
    }

    public Dialog showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        return showDialog(context, dialogInfo, null);
    }

    public Dialog showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo,
                             @Nullable DialogServiceProvider.ButtonClickListener listener) {
        // createDialog only builds the dialog; it is shown here and returned so the caller can
        // dismiss it later.
        Dialog dialog = DIALOG_SERVICE.createDialog(context, dialogInfo, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the current top activity; nothing happens when there is none or it is finishing.
     */
    public void showLoading() {
        LOADING.show();
    }

    public void dismissLoading() {
        LOADING.hide();
    }

    /**
     * One loading dialog at a time, over the given or the top activity.
     */
    public static class Loading {
        /**
         * dialog and owner are set and cleared together under the Loading lock.
         */
        private LoadingDialog dialog;
        private Activity owner;

        public void show() {
            show(ActivityStack.getInstance().getTopActivity());
        }

        public synchronized void show(@Nullable Activity activity) {
            // A null or finishing activity is skipped, and any dialog already showing stays as it
            // is.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Showing again on the same activity while the dialog is up does nothing, so repeated
            // calls don't stack dialogs.
            if (dialog != null && dialog.isShowing() && owner == activity) {
                return;
            }
            // A dialog on another activity, or one that is no longer showing, is dismissed before
            // the new one replaces it.
            hide();
            dialog = LoadingDialog.create(activity, null, false, true, null);
            owner = activity;
            dialog.show();
        }

        public synchronized void hide() {
            if (dialog != null) {
                // Clearing both fields lets the next show create a fresh dialog on any activity;
                // hide with nothing shown does nothing.
                dialog.dismiss();
                dialog = null;
                owner = null;
            }
        }
    }

    /**
     * Up to three buttons, in list order as positive, negative and neutral. A click reports the
     * button's type and scheme type, then opens its url if it has one.
     */
    private static class AlertDialogService implements DialogServiceProvider {

        @Override
        public Dialog createDialog(Context context, DialogInfo dialogInfo) {
            return createDialog(context, dialogInfo, null);
        }

        @Override
        public Dialog createDialog(final Context context, final DialogInfo dialogInfo,
                                   @Nullable final ButtonClickListener listener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(dialogInfo.title)
                    .setMessage(dialogInfo.content)
                    .setCancelable(dialogInfo.cancelable);
            List<DialogInfo.DialogButtonInfo> buttons = dialogInfo.button;
            // Stops at the end of the list or after three entries, so buttons past the third are
            // left out; a null list gives a dialog without buttons.
            for (int i = 0; buttons != null && i < buttons.size() && i < 3; i++) {
                final DialogInfo.DialogButtonInfo button = buttons.get(i);
                // Each listener captures its own button, so a click reports that button's type and
                // scheme_type with the dialog's key.
                DialogInterface.OnClickListener onClick = (dialog, which) -> {
                    if (listener != null) {
                        listener.onButtonClick(button.type, button.scheme_type, dialogInfo.key);
                    }
                    // A null or empty url skips navigation; otherwise the url is opened with the
                    // dialog's context after the listener has run.
                    if (!TextUtils.isEmpty(button.url)) {
                        SchemeNavigator.getInstance().openScheme(context, button.url);
                    }
                };
                // AlertDialog has one slot of each kind: index 0 is positive, 1 negative and 2
                // neutral.
                if (i == 0) {
                    builder.setPositiveButton(button.text, onClick);
                } else if (i == 1) {
                    builder.setNegativeButton(button.text, onClick);
                } else {
                    builder.setNeutralButton(button.text, onClick);
                }
            }
            return builder.create();
        }
    }
}
