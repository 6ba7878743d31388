// Stand-in for the watermark SDK's logger: writes to the Android log.
package com.didiglobal.watermark.utils;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
