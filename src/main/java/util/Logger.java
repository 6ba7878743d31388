/*
 * Writes upgrade module lines at info level under the caller's tag.
 */
package util;

import android.util.Log;

/**
 * 升级模块日志
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
