/*
 * Builds analytics events and sends them to one static ReportSink. Callers create EventParams or
 * ErrorEvent, chain addParam calls, then call report. Nothing is sent while no sink is set.
 */
package n60;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public static ReportSink reporter;

    public static ErrorEvent createErrorEvent(String event, String category, String message) {
        return new ErrorEvent(event, category, message);
    }

    public static ReportSink getReporter() {
        return reporter;
    }

    public static void setReporter(ReportSink reporter) {
        EventReporter.reporter = reporter;
    }

    public static EventParams createEventParams(String eventName) {
        return new EventParams(eventName);
    }

    public static class EventParams {

        public Map<String, Object> params = new HashMap<>();

        public String eventName;

        public EventParams(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Drops pairs with a null key or value and stores Booleans as 1 or 0. For example,
         * addParam("ok", true) stores 1. Returns this for chaining.
         */
        public EventParams addParam(String key, Object value) {
            if (key == null || value == null) {
                return this;
            }
            if (value instanceof Boolean) {
                params.put(key, ((boolean) value) ? 1 : 0);
            } else {
                params.put(key, value);
            }
            return this;
        }

        /**
         * Skips events with an empty name. The sink is read at report time, so setting it later
         * still affects events built earlier.
         */
        public void report() {
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            if (getReporter() != null) {
                getReporter().reportEvent(eventName, params);
            }
        }
    }

    public static class ErrorEvent extends EventParams {
        public String errorEventName;

        public String category;

        public String stackTrace;

        /**
         * Passes a null event name to the parent, so the parent's report would always skip. The
         * overriding report uses errorEventName instead.
         */
        public ErrorEvent(String event, String category, String message) {
            super(null);
            this.errorEventName = event;
            this.category = category;
            this.stackTrace = message;
        }

        /**
         * Replaces the message given at construction with the exception's full stack trace text.
         */
        public ErrorEvent withException(Exception e) {
            this.stackTrace = Log.getStackTraceString(e);
            return this;
        }

        @Override
        public void report() {
            if (TextUtils.isEmpty(errorEventName)) {
                return;
            }
            if (getReporter() != null) {
                getReporter().reportError(errorEventName, category, stackTrace, params);

            }
        }
    }
}
