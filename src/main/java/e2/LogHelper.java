/*
 * Lazily creates one shared writer from LoggerFactory and offers two helpers that write through
 * it. logDebug prefixes the current thread name in brackets and prints a line. logTagged joins tag
 * and operation with a space and logs them.
 */
package e2;

import com.didi.sdk.logging.LoggerFactory;

import logwriter.LogWriter;

public final class LogHelper {

    public static LogWriter writer;

    // Creates the shared writer on first use.
    public static synchronized LogWriter getWriter() {
        return writer == null ? writer = LoggerFactory.getLogger("", "hawaii") : writer;
    }

    public static void logDebug(String msg) {
        final LogWriter w = getWriter();
        // Skips output whenever getWriter yields null.
        if (w != null) {
            w.println("[" + getThreadName() + "] " + msg);
        }
    }

    public static String getThreadName() {
        return Thread.currentThread().getName();
    }

    public static void logTagged(String tag, String op) {
        final LogWriter logWriter = getWriter();
        if (logWriter != null) {
            logWriter.log(tag + " " + op);
        }
    }
}
