/*
 * Wraps a SpeechSynthesizer engine that is tuned once at construction and then speaks text for
 * numbered tasks. Text containing a keyword from a string resource goes to domain-voice synthesis,
 * and all other text goes to plain synthesize-and-speak. Each request gets its own
 * TtsSynthesizerListener, which carries the task id, the caller's listener and the task callback
 * current at that moment. A busy engine is cancelled and the request is retried once; other
 * failures report onError. The current task id set by play decides what cancelTask may cancel.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import com.didi.sdk.foundation.tts.R
import com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.config.SpeechConstants
import com.didi.speechsynthesizer.publicutility.Utils
import app.tts.TtsCallback
import tts.TtsLogger

internal class TextToSpeechSynthesizer(private val context: Context) {

    companion object {

        /**
         * When synthesize returns this code, playWithRetry cancels the engine and retries once
         * instead of failing at once.
         */
        private const val ERR_ENGINE_IS_BUSY_NOW = 2003

    }

    private var mTaskCallback: TtsCallback? = null

    /**
     * Set to the task id on every play, even if synthesis then fails; it stays -1 until the first
     * play.
     */
    private var mCurrentTaskId = -1

    /**
     * This is lazy, so the resource is first read on the first synthesize call.
     */
    private val mDomainKeyWords: String by lazy {
        context.resources.getString(R.string.tts_domain_send_some_passenger)
    }

    private val mSpeechSynthesizer: SpeechSynthesizer

    @Synchronized
    fun release() {
        mSpeechSynthesizer.releaseSynthesizer()
    }

    init {
        // This construction-time listener has task id -1 and no callbacks.
        mSpeechSynthesizer = SpeechSynthesizer.newInstance(1, context,
                TtsSynthesizerListener(-1, null, null))
        mSpeechSynthesizer.apply {
            setParam("vol", "115")
            setParam("spd", "125")
            setParam("/tts/speech_chn_didi", Utils.AssetsFileToString(context, SpeechConstants.TTS_SPEECH_MODLE))
            setParam("/tts/text_hts_didi.dat", Utils.AssetsFileToString(context, SpeechConstants.TTS_TEXT_MODLE))
            setParam("param_stream_type", AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * play给外部调用，主动播报，引擎忙时会取消当前播报并重试一次
     * words: 要播报的内容
     */
    fun play(words: String, taskId: Int, listener: Listener? = null): Boolean {
        // Public calls always allow the single busy retry.
        return playWithRetry(words, taskId, listener, true)
    }

    fun initEngine() {
        val ret = mSpeechSynthesizer.initEngine()
        TtsLogger.logInfo("init tts engine: $ret")
    }

    private fun synthesize(words: String, taskId: Int, listener: Listener?): Int {
        val ret: Int
        if (words.contains(mDomainKeyWords)) { // 判断是否为领域语音
            TtsLogger.logInfo("engine play domain tts task: $taskId ~ $words")
            ret = mSpeechSynthesizer.synthesizeDomainVoice(words, null,
                    TtsSynthesizerListener(taskId, listener, mTaskCallback))
        } else {
            TtsLogger.logInfo("engine play tts task: $taskId ~ $words")
            ret = mSpeechSynthesizer.synthesizeAndSpeak(words, true,
                    TtsSynthesizerListener(taskId, listener, mTaskCallback))
        }
        return ret
    }

    fun cancelTask(id: Int): Int? {
        var cancelTaskId: Int? = id

        // A positive id must equal the current task, and any negative id always cancels. For
        // example, with current task 5, cancelTask(5) and cancelTask(-1) cancel, while
        // cancelTask(7) and cancelTask(0) return null and do nothing.
        cancelTaskId = if (
                (id > 0 && mCurrentTaskId > 0 && mCurrentTaskId == id)
                || id < 0
        ) cancelTaskId else null

        cancelTaskId?.let { taskId ->
            TtsLogger.logInfo("engine cancel $id")
            // Observers get onCancel before the engine is stopped.
            mTaskCallback?.onCancel(taskId)
            mSpeechSynthesizer.cancel()
        }
        return cancelTaskId
    }

    private fun playWithRetry(words: String, taskId: Int, listener: Listener?, needRetry: Boolean = false):Boolean {
        var result = true
        mCurrentTaskId = taskId
        val code = synthesize(words, taskId, listener)
        if(code != 0) {
            when(code) {
                ERR_ENGINE_IS_BUSY_NOW ->{
                    if(needRetry){
                        TtsLogger.logInfo("engine busy for task: $taskId, code = $code")
                        mSpeechSynthesizer.cancel()
                        // The retry passes false, so there are at most two attempts; a second busy
                        // code ends in onError and false.
                        result = playWithRetry(words, taskId, listener, false)
                    }else{
                        TtsLogger.logInfo("engine failed to retry for task: $taskId, code = $code")
                        result = false
                        listener?.onError(taskId)
                    }
                }else ->{
                    TtsLogger.logInfo("engine failed to play tts task: $taskId, code = $code")
                    result = false
                    listener?.onError(taskId)
                }
            }
        }
        return result
    }

    fun setTaskCallback(taskCallback: TtsCallback?) {
        // Listeners capture the callback when they are created, so a change affects only tasks
        // started later.
        mTaskCallback = taskCallback
    }
}
