/*
 * Static logging front that forwards to one LogSink. A message goes out only when a sink is set
 * and logging is enabled. Logging starts disabled, so setEnabled(true) and setSink are both needed
 * before anything appears.
 */
package n60;

public class LogFacade {
    @Deprecated
    public static final String DEFAULT_TAG = "";
    public static boolean enabled = false;

    public static LogSink sink;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Single-argument deprecated variants log under the fixed DEFAULT_TAG.
     */
    @Deprecated
    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        if (sink != null && enabled) {
            if (sink != null) {
                sink.e(tag, message);
            }
        }
    }

    public static void i(String tag, String message) {
        if (sink != null && enabled) {
            if (sink != null) {
                sink.i(tag, message);
            }
        }
    }

    public static void v(String tag, String message) {
        if (sink != null && enabled) {
            if (sink != null) {
                sink.v(tag, message);
            }
        }
    }

    @Deprecated
    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        if (sink != null && enabled) {
            if (sink != null) {
                sink.d(tag, message);
            }
        }
    }

    /**
     * Passing null turns all output off, whatever the enabled flag says.
     */
    public static void setSink(LogSink sink) {
        LogFacade.sink = sink;
    }

    public static void w(String tag, String message) {
        if (sink != null && enabled) {
            if (sink != null) {
                sink.w(tag, message);
            }
        }
    }
}
