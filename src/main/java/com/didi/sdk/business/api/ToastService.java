/*
 * Shows short toasts through the application context from a text or a string resource. Every entry
 * point ends in showToast(String).
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 轻提示
 */
public class ToastService {

    public static final ToastService instance = new ToastService();

    public static ToastService getInstance() {
        return instance;
    }

    public static ToastService instance() {
        return instance;
    }

    /** An empty text shows nothing. */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Uses the application context, so no activity is needed, with the short duration.
            Toast.makeText(BusinessApi.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int resId) {
        // The resource is resolved first, so an empty string resource also shows nothing.
        showToast(BusinessApi.getInstance().getAppContext().getString(resId));
    }

    public void show(String text) {
        showToast(text);
    }
}
