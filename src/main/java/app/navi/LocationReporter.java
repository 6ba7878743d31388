/*
 * Records one tracking event, tech_navi_cached_location, with the provider and effective strings
 * as attributes. Each call builds a fresh attribute map.
 */
package app.navi;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报缓存位置是否仍在有效期内
 */
public final class LocationReporter {

    public static void report(String provider, String effective) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("provider", provider);
        attrs.put("effective", effective);
        Omega.trackEvent("tech_navi_cached_location", attrs);
    }
}
