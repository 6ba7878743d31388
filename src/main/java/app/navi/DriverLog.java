/*
 * Thin static wrappers that pass a tag and message to Android's info and warning log levels.
 */
package app.navi;

import android.util.Log;

/**
 * 司机端导航日志
 */
public final class DriverLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
