/*
 * Formats messages with String.format and writes them at info, warn or error level under the tag
 * given at construction.
 */
package log;

import android.util.Log;

/**
 * Writer handed out by LoggerFactory.getLogger(name): formatted lines by level under the name.
 */
public class LogWriter extends xq.LogWriter {

    private final String tag;

    public LogWriter(String tag) {
        super(tag);
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        // The args must match the placeholders in format, or String.format throws.
        Log.i(tag, String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    /**
     * This overload does no formatting and passes the throwable so its stack trace is logged.
     */
    public void warn(String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public void error(String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
