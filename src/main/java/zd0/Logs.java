/*
 * Static helpers that pass a tag and a message to the Android log at debug, info, warn or error
 * level; the private constructor keeps the class from being instantiated.
 */
package zd0;

import android.util.Log;

/**
 * 按级别写入系统日志
 */
public final class Logs {

    private Logs() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
