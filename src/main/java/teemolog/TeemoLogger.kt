package teemolog

import android.util.Log

// Log sink of the weak-network module: debug and error lines under the "teemo" prefix.
object TeemoLogger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d("teemo-$tag", msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        Log.e("teemo-$tag", msg, throwable)
    }
}
