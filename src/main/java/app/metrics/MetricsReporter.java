/*
 * Forwards named events with parameter maps to the analytics SDK's trackEvent; the three-string
 * overload wraps a single name/value pair in a new map.
 */
package app.metrics;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class MetricsReporter {

    public static void trackEvent(String key, String name, String value) {

        Map<String, Object> params = new HashMap<>();

        params.put(name, value);

        trackEvent(key, params);
    }

    public static void trackEvent(String key, Map<String, Object> params) {

        Omega.trackEvent(key, params);
    }

    public static final String PLATFORM = "android";
}
