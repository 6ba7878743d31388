/*
 * Sends speech requests to one TextToSpeechSynthesizer that play builds on first use from the
 * stored application context and callback. setContext must run before that first play, because
 * reading an unset lateinit property throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import app.tts.TtsCallback

object TtsPlayer {

    private var synthesizer: TextToSpeechSynthesizer? = null
    private lateinit var mContext: Context
    private var callback: TtsCallback? = null

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var engine = synthesizer
        if (engine == null) {
            engine = TextToSpeechSynthesizer(mContext).apply {
                setTaskCallback(callback)
            }
            synthesizer = engine
        }
        return engine.play(text, taskId, listener)
    }

    /**
     * Kept for a synthesizer built later, and also pushed to one that already exists.
     */
    fun setCallback(callback: TtsCallback?) {
        this.callback = callback
        synthesizer?.setTaskCallback(callback)
    }

    @Synchronized
    fun setContext(context: Context) {
        mContext = context.applicationContext
    }


    /**
     * Any exception from the synthesizer is swallowed and gives null, as does having no
     * synthesizer yet.
     */
    fun cancelTask(taskId: Int) = kotlin.runCatching { synthesizer?.cancelTask(taskId) }.getOrNull()

    fun release() = kotlin.runCatching {
        synthesizer?.release()
    }.getOrNull()

    interface Listener {
        fun onStart(id: Int)

        fun onFinish(id: Int)

        fun onError(id: Int)
    }
}
