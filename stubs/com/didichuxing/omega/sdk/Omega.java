// Stand-in for the maker's analytics SDK entry (Omega): keeps each tracked event with its parameters and logs it.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Omega {

    private static final String TAG = "Omega";

    /** Every event tracked in this process, oldest first. */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
        Log.i(TAG, event.toString());
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        if (label != null && !label.isEmpty()) {
            event.putAttr("label", label);
        }
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }
}
