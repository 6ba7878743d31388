package com.kf.universal.base.dialog;

import com.kf.universal.pay.biz.model.ErrorMessage;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    /**
     * Call before showing; the fields are applied when the view is created. cancelBtn takes
     * precedence over confirmBtn, and only one button is shown.
     */
    public void showError(ErrorMessage error) {
        setDetail(error.message);
        if (error.cancelBtn != null) {
            setButton(error.cancelBtn.text, error.cancelBtn.listener);
        } else if (error.confirmBtn != null) {
            setButton(error.confirmBtn.text, error.confirmBtn.listener);
        } else {
            // No text: the view shows universal_confirm, and a click closes the dialog.
            setButton(null, null);
        }
    }
}
