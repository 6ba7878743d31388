// Stand-in for the safety SDK's event logger: keeps each tracked event's attributes.
package com.didi.safety.god.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLogger {

    public static final List<Map<String, Object>> EVENTS = new ArrayList<>();

    public static void trackEvent(Map<String, Object> params) {
        EVENTS.add(new HashMap<>(params));
    }
}
