/*
 * Reads speech-resource download settings from ApolloSwitch under one config name. getResList
 * fetches the resList parameter, defaulting to EnvProvider.defaultJson(). It deserializes that
 * string into DownloadModel objects through a Gson TypeToken, falling back to an empty list.
 * hasSpeechResConfig reports the switch itself. isTrackEnabled checks a separate parameter.
 */
package speech.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import iw.JsonHelper
import iw.SpeechLogger
import iw.ApolloSwitch
import java.lang.reflect.Type

object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun getResList() : List<DownloadModel> {
        val jsonStr = ApolloSwitch.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, EnvProvider.defaultJson())
        // The anonymous TypeToken subclass keeps the generic List<DownloadModel> type that erasure
        // would otherwise drop.
        val listType = object : TypeToken<List<DownloadModel>>(){}.type
        val result = parseJsonList<DownloadModel>(jsonStr, listType)
        SpeechLogger.debug("download res list:$result")
        return result
    }

    fun hasSpeechResConfig() : Boolean {
        return ApolloSwitch.isSwitchOn(SPEECH_RES_CONFIG)
    }

    fun isTrackEnabled(): Boolean {
        // The default of 1 makes tracking enabled when the parameter is absent; any other value
        // disables it.
        return ApolloSwitch.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1
    }

    /**
     * Parses a JSON array; an empty or unparsable input yields an empty list.
     */
    private fun <T> parseJsonList(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        val list = try {
            // A literal JSON null yields null here, which the return below turns into an empty
            // list.
            JsonHelper.fromJson(json, type) as List<T>?
        } catch (e: Throwable) {
            SpeechLogger.error("config json error:" + Log.getStackTraceString(e))
            null
        }
        return list ?: ArrayList()
    }
}
