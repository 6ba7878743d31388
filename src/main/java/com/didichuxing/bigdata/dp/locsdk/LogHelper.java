/*
 * Writes SDK messages to the Android log at info level under one fixed tag.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.util.Log;

/**
 * 定位 SDK 日志
 */
public class LogHelper {
    private static final String TAG = "locsdk";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
