/*
 * Reports each common-address click as one tracking event whose parameters carry the address type
 * and the action.
 */
package com.sdk.address.util;

import com.didi.sdk.business.api.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址模块埋点：常用地址的点击
 */
public class AddressTracker {

    public static void track(String addressType, String action) {
        // A new map per call keeps one event's parameters from leaking into the next.
        Map<String, Object> params = new HashMap<>();
        params.put("type", addressType);
        params.put("action", action);
        Tracker.getInstance().trackEvent("poi_common_address_ck", params);
    }
}
