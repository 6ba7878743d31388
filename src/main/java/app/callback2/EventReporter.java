/*
 * Reports start, stop, open, close, success, fail and cancel events under a logger key with a
 * message; reportDetail adds a description and reportAll takes a free-form parameter map.
 */
package app.callback2;

import java.util.Map;

public interface EventReporter {
    void reportStart(String loggerKey, String message);

    void reportStop(String loggerKey, String message);

    void reportOpen(String loggerKey, String message);

    void reportClose(String loggerKey, String message);

    void reportDetail(String loggerKey, String message, String describe);

    void reportFail(String loggerKey, String message);

    void reportSuccess(String loggerKey, String message);

    void reportCancel(String loggerKey, String message);

    void reportAll(Map<String, Object> params);
}
