/*
 * Wraps one AlertDialog built in the constructor; show, isShowing and dismiss pass straight
 * through to it. The buttons are built with null handlers and get their click listeners only
 * inside onShow, because AlertDialog creates its button views when it is first shown.
 */
package com.didi.sdk.business.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

/**
 * 通用确认弹窗：标题、内容、取消与确认按钮；按钮点击交给 DialogListener，由它决定是否关闭
 */
public class KfDialog implements DialogController {

    public interface DialogListener {
        void cancel();

        void confirm();
    }

    private final AlertDialog dialog;

    public KfDialog(Context context, @Nullable String title, @Nullable String content,
                    @Nullable String cancelText, @Nullable String confirmText) {
        // setCancelable(false) stops Back and outside taps from closing the dialog, so only code
        // that calls dismiss ends it.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
    }

    /**
     * The buttons do not close the dialog by themselves: the listener dismisses it when it is done.
     */
    public void setListener(final DialogListener listener) {
        // Call this before show, because the hook runs on the next show. Without a listener, the
        // buttons keep AlertDialog's default behavior of closing the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.cancel());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.confirm());
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
