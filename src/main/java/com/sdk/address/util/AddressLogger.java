/*
 * Writes the address module's logs to Android's log at info, error and debug levels. The tag and
 * message pass through unchanged.
 */
package com.sdk.address.util;

import android.util.Log;

/**
 * 地址模块日志
 */
public class AddressLogger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
