/*
 * Shows a short toast from a string resource; Toast needs a looper thread, normally the main
 * thread.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public final class ToastHelper {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
