/*
 * Collects one startup timeline of map, location, pin and product milestones in a shared singleton
 * and sends it as a single analytics event. Each record method stores its values only while a
 * guard key is still absent, so the first report of a milestone wins and repeats are ignored.
 * recordAnnotationUpdate triggers fillDefaultsAndReport, which fills missing time keys with -1 and
 * sends the event once. After that, further records only change the map until reset clears it and
 * allows another report. Every method is synchronized on the instance, so the map and eventSent
 * change together.
 */
package zd0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimeTracker {
    public static final String addProductidTime = "add_productid_time";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String appLaunchTime = "app_launch_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleShowTime = "bubble_show_time";
    /**
     * getInstance creates this lazily under the class lock, and nothing in this file replaces it
     * once it is set.
     */
    public static MapTimeTracker instance;
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String launchTypeCold = "cold";
    public static final String launchTypeHot = "hot";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String mapfragmentCreateTime = "mapfragment_create_time";
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String productid = "productid";
    public static final String splashStartTime = "splash_start_time";
    /**
     * Set after the first event is tracked so that later fillDefaultsAndReport calls skip sending;
     * only reset clears it.
     */
    public boolean eventSent = false;
    /**
     * Keys are the constants above. Values mix Long times, Double coordinates, Integer codes and
     * the String launch type, and the -1 defaults are boxed as Integer rather than Long.
     */
    public Map<String, Object> timestamps = new HashMap();

    public static synchronized MapTimeTracker getInstance() {
        if (instance == null) {
            instance = new MapTimeTracker();
        }
        return instance;
    }

    /**
     * This key shares its slot with a -1 default, so the call must come before the report for a
     * real time to be sent.
     */
    public synchronized void markMapInitialized() {
        if (this.timestamps.get("map_initialize_time") == null) {
            this.timestamps.put("map_initialize_time", System.currentTimeMillis());
        }
    }

    /**
     * The lat key guards the pair, so a later call with different coordinates leaves both stored
     * values unchanged; recordPinResult1 and recordPinResult2 work the same way.
     */
    public synchronized void recordPinResult3(double lng, double lat) {
        if (this.timestamps.get("pin_result_lat3") == null) {
            this.timestamps.put("pin_result_lat3", lat);
            this.timestamps.put("pin_result_lng3", lng);
        }
    }

    /**
     * Logs every call, repeats included, before the first-write check, so the log shows each mark
     * while the map keeps only the earliest. The key comes from the caller, so any string can
     * become an event attribute.
     */
    public synchronized void recordTimestamp(String timeType) {
        long now = System.currentTimeMillis();
        MapLogger.info("Track", "%s=%s", timeType, Long.valueOf(now));
        if (!this.timestamps.containsKey(timeType)) {
            this.timestamps.put(timeType, now);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (this.timestamps.get("pin_result_lat2") == null) {
            this.timestamps.put("pin_result_lat2", lat);
            this.timestamps.put("pin_result_lng2", lng);
        }
    }

    /**
     * Takes the time from the caller rather than the clock. It always attempts the report, which
     * makes the annotation update the trigger for sending; later calls still fill the defaults,
     * but eventSent blocks a second send.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (this.timestamps.get("annotation_update_lng") == null) {
            this.timestamps.put("annotation_update_lng", lng);
            this.timestamps.put("annotation_update_lat", lat);
            this.timestamps.put("annotation_update_time", time);
        }
        fillDefaultsAndReport();
    }

    /**
     * Only the ten time keys below get the -1 default, so coordinate, code, vendor and launch keys
     * are absent from the event when they were never recorded. Example: recordMapCreate at 1000
     * with no recordMapShow sends map_create_time=1000 and map_show_time=-1.
     */
    public synchronized void fillDefaultsAndReport() {
        if (this.timestamps.get("map_create_time") == null) {
            this.timestamps.put("map_create_time", -1);
        }
        if (this.timestamps.get("map_initialize_time") == null) {
            this.timestamps.put("map_initialize_time", -1);
        }
        if (this.timestamps.get("loc_first_show_time") == null) {
            this.timestamps.put("loc_first_show_time", -1);
        }
        if (this.timestamps.get("map_show_time") == null) {
            this.timestamps.put("map_show_time", -1);
        }
        if (this.timestamps.get("pin_request_time") == null) {
            this.timestamps.put("pin_request_time", -1);
        }
        if (this.timestamps.get("pin_response_time") == null) {
            this.timestamps.put("pin_response_time", -1);
        }
        if (this.timestamps.get("annotation_update_time") == null) {
            this.timestamps.put("annotation_update_time", -1);
        }
        if (this.timestamps.get("add_productid_time") == null) {
            this.timestamps.put("add_productid_time", -1);
        }
        if (this.timestamps.get("loc_first_err_time") == null) {
            this.timestamps.put("loc_first_err_time", -1);
        }
        if (this.timestamps.get("internal_map_initialized_time") == null) {
            this.timestamps.put("internal_map_initialized_time", -1);
        }
        // eventSent is set only after trackEvent returns, so if trackEvent throws, the flag stays
        // false and a later call tries again.
        if (!this.eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(this.timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            this.eventSent = true;
        }
    }

    /**
     * Stores the product id and its time together; the time fills the add_productid_time slot,
     * which would otherwise default to -1.
     */
    public synchronized void recordProductId(int productId) {
        if (this.timestamps.get("productid") == null) {
            this.timestamps.put("productid", productId);
            this.timestamps.put("add_productid_time", System.currentTimeMillis());
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        if (this.timestamps.get("pin_result_lat1") == null) {
            this.timestamps.put("pin_result_lat1", lat);
            this.timestamps.put("pin_result_lng1", lng);
        }
    }

    /**
     * Clearing both the map and eventSent starts a fresh cycle: every first-write guard opens
     * again and the next report sends a new event.
     */
    public synchronized void reset() {
        this.timestamps.clear();
        this.eventSent = false;
    }

    /**
     * Stores whatever type string is passed, such as launchTypeCold or launchTypeHot, together
     * with the current time.
     */
    public synchronized void recordAppLaunch(String type) {
        if (this.timestamps.get("app_launch_type") == null) {
            this.timestamps.put("app_launch_type", type);
            this.timestamps.put("app_launch_time", System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code is kept; its time fills loc_first_err_time, which otherwise
     * defaults to -1.
     */
    public synchronized void recordLocFirstError(int code) {
        if (this.timestamps.get("loc_first_err_code") == null) {
            this.timestamps.put("loc_first_err_code", code);
            this.timestamps.put("loc_first_err_time", System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (this.timestamps.get("map_create_time") == null) {
            this.timestamps.put("map_create_time", System.currentTimeMillis());
        }
    }

    public synchronized void ensureStore() {
        if (this.timestamps == null) {
            return;
        }
    }

    /**
     * The lng key is the guard and the time comes from the clock, unlike the pin and annotation
     * methods, which take a time from the caller.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (this.timestamps.get("loc_first_show_lng") == null) {
            this.timestamps.put("loc_first_show_lng", lng);
            this.timestamps.put("loc_first_show_lat", lat);
            this.timestamps.put("loc_first_show_time", System.currentTimeMillis());
        }
    }

    /**
     * The response code and time are not among the defaulted keys, so they appear in the event
     * only if recorded before it is sent.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (this.timestamps.get("locationpoi_response_code") == null) {
            this.timestamps.put("locationpoi_response_code", code);
            this.timestamps.put("locationpoi_response_time", System.currentTimeMillis());
        }
    }

    /**
     * The caller's time fills pin_request_time; without this call the report sends -1 there.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (this.timestamps.get("pin_request_lng") == null) {
            this.timestamps.put("pin_request_lng", lng);
            this.timestamps.put("pin_request_lat", lat);
            this.timestamps.put("pin_request_time", time);
        }
    }

    public synchronized void recordMapShow() {
        if (this.timestamps.get("map_show_time") == null) {
            this.timestamps.put("map_show_time", System.currentTimeMillis());
        }
    }

    /**
     * Stores only the vendor number, with no time.
     */
    public synchronized void recordMapVendor(int mapVendor) {
        if (this.timestamps.get("map_vendor") == null) {
            this.timestamps.put("map_vendor", mapVendor);
        }
    }

    /**
     * All four values are written together under the lng guard, so the state and the time always
     * describe the same first response.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (this.timestamps.get("pin_response_lng") == null) {
            this.timestamps.put("pin_response_lng", lng);
            this.timestamps.put("pin_response_lat", lat);
            this.timestamps.put("pin_response_state", state);
            this.timestamps.put("pin_response_time", time);
        }
    }
}
