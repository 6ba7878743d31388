/*
 * Writes log lines to android.util.Log at verbose, debug, info, warn and error levels. Methods
 * without a tag parameter log under "BusinessLogger"; those with one use the caller's tag.
 * Messages pass through String.valueOf, so a null message is logged as "null". The static getters
 * all return one object. Paired names such as d and debug, w and warn, or e and error make the
 * same call.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * 业务日志：写入 android.util.Log，未给 tag 时用 "BusinessLogger"
 */
public class BusinessLogger {

    /**
     * Default tag for every method that takes no tag argument.
     */
    private static final String TAG = "BusinessLogger";

    private static final BusinessLogger INSTANCE = new BusinessLogger();

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public static BusinessLogger instance() {
        return INSTANCE;
    }

    public static BusinessLogger get() {
        return INSTANCE;
    }

    public static BusinessLogger l() {
        return INSTANCE;
    }

    public static BusinessLogger logger() {
        return INSTANCE;
    }

    public static BusinessLogger getLogger() {
        return INSTANCE;
    }

    public void verbose(String msg) {
        // String.valueOf turns a null message into "null"; Log itself throws on a null message.
        Log.v(TAG, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void d(String msg, Throwable throwable) {
        Log.d(TAG, String.valueOf(msg), throwable);
    }

    public void debug(String msg, Throwable throwable) {
        Log.d(TAG, String.valueOf(msg), throwable);
    }

    public void i(String msg, Throwable throwable) {
        Log.i(TAG, String.valueOf(msg), throwable);
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        // Uses the caller's tag in place of the default; info and log with a tag write the same
        // info line.
        Log.i(tag, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void w(String msg, Throwable throwable) {
        Log.w(TAG, String.valueOf(msg), throwable);
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void e(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    /**
     * Same call as error with a tag and a throwable; Log appends the throwable's stack trace to
     * the message.
     */
    public void exception(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
