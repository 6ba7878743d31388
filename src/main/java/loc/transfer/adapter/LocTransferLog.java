/*
 * Static logging front for the adapter; both methods forward to the shared LogSink and drop the
 * message while none is set.
 */
package loc.transfer.adapter;

import app.transfer.LogSink;

public class LocTransferLog {
    /**
     * Assigned by LocTransferService.addLogSink, which skips null, so once a sink is set it stays
     * non-null.
     */
    public static LogSink logger;

    public static void debug(String rawString) {
        if (logger != null) {
            logger.write(rawString);
        }
    }

    public static void log(String string) {
        if (logger != null) {
            logger.log(string);
        }
    }

}
