/*
 * Logging hooks with empty bodies; every message passed in is discarded.
 */
package jy;

public class FeedbackLog {
    public static void logInfo(String msg) {
    }

    public static void logDebug(String msg) {
    }
}
