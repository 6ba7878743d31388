/*
 * Reads feature toggles: the logging switch used by MapLogger, a POI-database encryption exemption
 * matched by uid and device model, and a pick-up session flag.
 */
package zd0;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import config.ConfigUtils;

public class MapSwitch {

    public static final String logSwitchKey = "map_log_enable_switcher_2";

    public static boolean isLogEnabled() {
        try {
            return Apollo.getToggle(logSwitchKey).allow();
        } catch (IncompatibleClassChangeError e) {
            return false;
        }
    }

    /**
     * The experiment's plan selects the match: 0 needs the phone in the uid list, 1 needs the
     * device model in model_type, 2 needs both, and any other plan gives false. Matching is
     * substring containment, so phone "45" matches the uid list "12345".
     */
    public static boolean isPoiNoEncryptFor(String phone) {
        IToggle poiEncryptToggle = Apollo.getToggle("map_poi_database_no_encrypt");
        if (!poiEncryptToggle.allow() || poiEncryptToggle.getExperiment() == null) {
            return false;
        }
        String uids = poiEncryptToggle.getExperiment().getParam("uid", "");
        String modelTypes = poiEncryptToggle.getExperiment().getParam("model_type", "");
        int plan = poiEncryptToggle.getExperiment().getParam("plan", 0).intValue();
        boolean matches = true;
        if (plan == 0) {
            if (TextUtils.isEmpty(phone) || !uids.contains(phone)) {
                matches = false;
            }
            return matches;
        } else if (plan == 1) {
            String model = ConfigUtils.getModel();
            if (TextUtils.isEmpty(model) || !modelTypes.contains(model)) {
                matches = false;
            }
            return matches;
        } else if (plan != 2) {
            return false;
        } else {
            String model = ConfigUtils.getModel();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(model) || !uids.contains(phone) || !modelTypes.contains(model)) {
                matches = false;
            }
            return matches;
        }
    }

    public static boolean isPickUpSessionFront() {
        return Apollo.getToggle("pick_up_session_front").allow();
    }
}
