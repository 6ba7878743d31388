/*
 * Sends tracking events. reportEvent puts one event id into a fresh map under the key "eventid"
 * and hands that map to EventLogger.trackEvent. The EVENT_ constants are id strings that callers
 * can pass.
 */
package safety.image;

import com.didi.safety.god.http.EventLogger;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * Each value equals the digits in its constant's name; reportEvent accepts any string, not
     * only these.
     */
    public static final String EVENT_101024 = "101024";
    public static final String EVENT_101041 = "101041";
    public static final String EVENT_101020 = "101020";
    public static final String EVENT_101040 = "101040";
    public static final String EVENT_101012 = "101012";
    public static final String EVENT_101051 = "101051";
    public static final String EVENT_101042 = "101042";
    public static final String EVENT_101037 = "101037";
    public static final String EVENT_101001 = "101001";
    public static final String EVENT_101010 = "101010";
    public static final String EVENT_101013 = "101013";
    public static final String EVENT_101022 = "101022";
    public static final String EVENT_101032 = "101032";
    public static final String EVENT_101002 = "101002";
    public static final String EVENT_101021 = "101021";
    public static final String EVENT_101023 = "101023";
    public static final String EVENT_101034 = "101034";
    public static final String EVENT_101030 = "101030";
    public static final String EVENT_101033 = "101033";
    public static final String EVENT_101036 = "101036";

    public static void reportEvent(String eventId) {
        // A new map on every call, so reports share no state; the map holds only the event id.
        Map<String, Object> loggerMap = new HashMap<>();
        loggerMap.put("eventid", eventId);
        EventLogger.trackEvent(loggerMap);
    }
}
