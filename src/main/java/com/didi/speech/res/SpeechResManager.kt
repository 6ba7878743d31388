/*
 * Singleton entry point that looks up stored text-to-speech and assistant resources and requests a
 * download when a resource's file is absent from disk. init sets up the preference store and then
 * the download manager before asking for an update check. Each getter reads the stored record,
 * checks its path on disk and logs how long the lookup took.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import log.Logger
import java.io.File

class SpeechResManager private constructor() {

    private lateinit var appContext: Context

    /**
     * Logging is switched on unconditionally, and checkUpdate runs only after both the store and
     * the downloader have been initialized.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        Logger.setEnabled(true)
        SpeechResSP.getInstance().init(context)
        Logger.log("speech res init")
        SpeechResDownloadManager.getInstance().init(context)
        SpeechResDownloadManager.getInstance().checkUpdate()
    }

    /**
     * The record returned is the one read before any download call, so its path can still name a
     * missing file; with needDownload false, nothing is requested.
     */
    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val result = SpeechResSP.getInstance().getTtsRes(resType)
        if (!File(result.path).exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        Logger.log("$resType: get tts res cost:${endTime - startTime}")
        return result
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val result = SpeechResSP.getInstance().getAssistantRes(resType)
        if (!File(result.path).exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        Logger.log("$resType: get assistant res cost:${endTime - startTime}")
        return result
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode synchronizes that first creation.
         */
        val instance by lazy { SpeechResManager() }
    }

}
