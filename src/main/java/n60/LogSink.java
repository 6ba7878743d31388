/*
 * Log target: one method per level, each taking tag and message.
 */
package n60;

public interface LogSink {
    void e(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void d(String tag, String message);

    void w(String tag, String message);
}
