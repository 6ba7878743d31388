package kg;

import android.util.Log;

/**
 * Log of the record pipeline.
 */
public class LogUtil {

    private static final String TAG = "AudioRecorder";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
