/*
 * Writes debug and error lines under one speech resource tag.
 */
package iw

import android.util.Log

object SpeechLogger {

    private const val TAG = "SpeechRes"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
