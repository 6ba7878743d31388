/*
 * Sends analytics events through the Omega SDK. When OrderStore holds pay params, it adds the
 * current order's business id, order id, status, car level and source to the event map. Otherwise
 * the event is sent with the caller's map unchanged, or with null.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void track(String eventId) {
        trackWithParams(eventId, null);
    }

    public static void trackWithParams(String eventId, @Nullable Map<String, Object> map) {
        UniversalPayParams baseParams = OrderStore.instance.getPayParams();
        if (baseParams != null) {
            // A null map is replaced so the order fields can still be attached. A non-null caller
            // map gets these five entries written into it, overwriting any same-named keys.
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(OmegaConstant.EventKey.businessIdKey, baseParams.bid);
            map.put(OmegaConstant.EventKey.orderIdKey, baseParams.oid);
            map.put(OmegaConstant.EventKey.orderStatusKey, baseParams.orderStatus);
            map.put(OmegaConstant.EventKey.carLevelKey, baseParams.carLevel);
            // Prepay orders always report source 1, whatever baseParams.source holds.
            map.put(OmegaConstant.EventKey.sourceKey, baseParams.isPrepay ? 1 : baseParams.source);
        }
        Omega.trackEvent(eventId, map);
    }
}
