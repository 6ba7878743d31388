/*
 * Writes debug-level lines under one fixed log tag.
 */
package q40;

import android.util.Log;

public class Logger {
    private static final String TAG = "Tracker";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
