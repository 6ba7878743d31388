/*
 * Stores two values in one private SharedPreferences file through a single lazily created
 * instance. Each static accessor calls getInstance first, so callers never construct the class.
 * Writes use apply, which commits in the background without blocking the caller.
 */
package keyreport;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyReportPreferences {
    public static final String PREFS_NAME = "key_report";
    public static KeyReportPreferences instance;
    public final SharedPreferences preferences;

    public KeyReportPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        preferences = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static final String FETCH_CONFIG_LAST_MODIFY_KEY = "fetch_config_last_modify";

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        getInstance(context).preferences.edit().putString(FETCH_CONFIG_LAST_MODIFY_KEY, lastModify).apply();
    }

    public static String getFetchConfigLastModify(Context context) {
        // Returns an empty string until a value has been stored.
        return getInstance(context).preferences.getString(FETCH_CONFIG_LAST_MODIFY_KEY, "");
    }

    public static final String FIRST_TIME_CAM_PERM_KEY = "first_time_request_cam_per";

    public static long getFirstTimeRequestCamPer(Context context) {
        // Returns 0 when no time has been stored yet.
        return getInstance(context).preferences.getLong(FIRST_TIME_CAM_PERM_KEY, 0L);
    }

    public static void setFirstTimeRequestCamPer(Context context, long time) {
        getInstance(context).preferences.edit().putLong(FIRST_TIME_CAM_PERM_KEY, time).apply();
    }

    /**
     * Only the Context from the first call is kept, so any later Context argument has no effect.
     */
    public static synchronized KeyReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyReportPreferences.class) {
                if (instance == null) {
                    instance = new KeyReportPreferences(context);
                }
            }
        }
        return instance;
    }
}
