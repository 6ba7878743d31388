/*
 * Turns one synthesis task's engine events into calls on two optional receivers, each tagged with
 * the task id fixed at construction. The lifecycle callback hears start, progress, finish, cancel
 * and error, while the player listener hears only finish and error. Data arrival, pause, resume,
 * start of work and the end of synthesis are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError

import app.tts.TtsCallback
import tts.TtsLog

class TtsSynthesizerListener(
    private val mId: Int,
    private val mListener: TtsPlayer.Listener?,
    private var mTaskLifecycleCallback: TtsCallback?
) : SpeechSynthesizerListener {
    /**
     * The player listener gets onFinish on cancel, so it cannot tell a cancelled task from a
     * completed one.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(mId)
        mListener?.onFinish(mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        TtsLog.logError("DSpeechSynthesizer->onError: " + this.mId + "~ " + speechError)
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, end: Boolean) {
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onFinish(mId)
        mListener?.onFinish(mId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, progress: Int) {
        // Only the lifecycle callback receives the progress value and its audio bytes.
        mTaskLifecycleCallback?.onProgress(mId, bytes, progress)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(mId)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

}
