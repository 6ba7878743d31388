/*
 * Log sink taking plain messages, typed detailed entries, or level-coded messages.
 */
package app.callback2;

public interface Logger {
    void logMessage(String message);

    void logDetailed(int type, String message, String describe);

    void logWithCode(int lv, String message);
}
