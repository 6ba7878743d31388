/*
 * Opens the private driver-state SharedPreferences file; edit hands back a new Editor whose
 * changes stay pending until the caller commits or applies them.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 司机状态的 SharedPreferences 文件
 */
public class CollectionTrimmer {
    private static final String PREFS_NAME = "tracker_driver_state";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return getPreferences(context).edit();
    }
}
