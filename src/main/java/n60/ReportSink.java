/*
 * Reporting target for named events, and for errors with a category and stack trace.
 */
package n60;

import java.util.Map;

public interface ReportSink {
    void reportEvent(String eventName, Map<String, Object> params);

    void reportError(String eventName, String category, String stackTrace, Map<String, Object> params);
}
