/*
 * Exposes the Tts application context as a property, read again from Tts on each access.
 */
package app.tts

import android.content.Context

object TtsContextProvider {

    val appContext: Context
        get() = Tts.getAppContext()
}
