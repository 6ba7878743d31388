package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点：事件连同公共参数交给 Omega
 */
public class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private final Map<String, Object> commonParams = new HashMap<>();
    private volatile NetworkConfig config;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public static Tracker analytics() {
        return INSTANCE;
    }

    /**
     * Once set, each event also carries the app id and company id that the config's provider
     * reports at that moment.
     */
    public void setConfig(NetworkConfig config) {
        this.config = config;
    }

    /** A parameter sent with every later event; an event's own value of the same key wins. */
    public synchronized void putParam(String key, Object value) {
        commonParams.put(key, value);
    }

    public void track(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, null, params);
    }

    public void trackSimpleEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void trackEventWithoutParams(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        trackEvent(eventId, null, params);
    }

    public void trackEvent(String eventId, String label, Map<String, ?> params) {
        Map<String, Object> all;
        synchronized (this) {
            all = new HashMap<>(commonParams);
        }
        NetworkConfig networkConfig = config;
        if (networkConfig != null && networkConfig.infoProvider != null) {
            all.put("app_id", networkConfig.infoProvider.getAppId());
            all.put("company_id", networkConfig.infoProvider.getCompanyId());
        }
        if (params != null) {
            all.putAll(params);
        }
        Omega.trackEvent(eventId, label, all);
    }
}
