package lollylog

import android.util.Log

// Log sink of the HTTP-DNS module: error lines under the "lolly" prefix.
object LollyLogger {
    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        Log.e("lolly-$tag", msg, throwable)
    }
}
