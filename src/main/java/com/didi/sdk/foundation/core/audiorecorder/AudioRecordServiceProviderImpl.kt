package com.didi.sdk.foundation.core.audiorecorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import com.didi.sdk.tools.utils.Schedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 录音服务的实现：由 AudioRecordService 通过服务发现创建。麦克风经 AudioRecord 打开，
 * 状态记在 RecordFlags 中，每秒通知一次时长，达到最大时长时超时停止。
 */
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    companion object {
        const val ERROR_NOT_INITIALIZED = 1
        const val ERROR_NO_MIC_PERMISSION = 2
        const val ERROR_MIC_UNAVAILABLE = 3

        private const val SAMPLE_RATE = 16000
        private const val TICK_MILLIS = 1000L
    }

    internal var serviceConfig: AudioRecordServiceConfig? = null

    private val flags = RecordFlags()
    private var maxDurationMillis = AudioRecordServiceProvider.DEFAULT_DURATION
    private var durationMillis = 0L
    private var mic: AudioRecord? = null

    private val stateListeners = newSet<AudioRecordStateListener>()
    private val errorListeners = newSet<AudioRecordErrorListener>()
    private val durationListeners = newSet<AudioRecordDurationListener>()
    private val uploadListeners = newSet<AudioRecordUploadListener>()

    private val micPermissionChecker = MicPermissionChecker(
        { serviceConfig?.appContext },
        ActivityProvider(this),
        BizViewServiceDelegate { serviceConfig?.bizManagers?.viewService }
    )

    private val tick: Runnable = object : Runnable {
        override fun run() {
            durationMillis += TICK_MILLIS
            durationListeners.forEach { it.onDurationChanged((durationMillis / TICK_MILLIS).toInt()) }
            if (maxDurationMillis > 0 && durationMillis >= maxDurationMillis) {
                flags.setTimeout()
                stopRecording()
            } else {
                Schedulers.mainHandler.postDelayed(this, TICK_MILLIS)
            }
        }
    }

    override fun init(config: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        this.serviceConfig = serviceConfig
        maxDurationMillis = config.maxDurationMillis
        flags.addFlags(RecordFlags.FLAG_PREPARED)
    }

    override fun isInitialized(): Boolean = serviceConfig != null

    @Synchronized
    override fun startRecording() {
        if (flags.isStarted) {
            return
        }
        when {
            !isInitialized() -> notifyError(ERROR_NOT_INITIALIZED)
            !isMicOn() -> notifyError(ERROR_NO_MIC_PERMISSION)
            else -> {
                val record = openMic()
                if (record == null) {
                    notifyError(ERROR_MIC_UNAVAILABLE)
                    return
                }
                mic = record
                durationMillis = 0
                flags.removeFlags(RecordFlags.FLAG_CANCELLED or RecordFlags.FLAG_STOPPED or RecordFlags.FLAG_TIMEOUT)
                flags.setStarted()
                Schedulers.mainHandler.postDelayed(tick, TICK_MILLIS)
                notifyState()
            }
        }
    }

    @Synchronized
    override fun pauseRecording() {
        if (!flags.isStarted || flags.isPaused) {
            return
        }
        Schedulers.mainHandler.removeCallbacks(tick)
        mic?.stop()
        flags.setPaused()
        notifyState()
    }

    @Synchronized
    override fun resumeRecording() {
        if (!flags.isPaused) {
            return
        }
        mic?.startRecording()
        flags.clearPaused()
        Schedulers.mainHandler.postDelayed(tick, TICK_MILLIS)
        notifyState()
    }

    override fun stopRecording() = finish(RecordFlags.FLAG_STOPPED)

    override fun cancelRecording() = finish(RecordFlags.FLAG_CANCELLED)

    @Synchronized
    private fun finish(endFlag: Int) {
        if (!flags.isStarted) {
            return
        }
        Schedulers.mainHandler.removeCallbacks(tick)
        mic?.run {
            stop()
            release()
        }
        mic = null
        flags.removeFlags(RecordFlags.FLAG_STARTED or RecordFlags.FLAG_PAUSED)
        flags.addFlags(endFlag)
        notifyState()
    }

    override fun isRecording(): Boolean = flags.isStarted && !flags.isPaused

    override fun isProcessing(): Boolean = flags.isStarted

    /**
     * 麦克风权限已授予
     */
    override fun isMicOn(): Boolean = micPermissionChecker.isGranted()

    override fun addStateListener(listener: AudioRecordStateListener) {
        stateListeners.add(listener)
    }

    override fun removeStateListener(listener: AudioRecordStateListener) {
        stateListeners.remove(listener)
    }

    override fun addErrorListener(listener: AudioRecordErrorListener) {
        errorListeners.add(listener)
    }

    override fun removeErrorListener(listener: AudioRecordErrorListener) {
        errorListeners.remove(listener)
    }

    override fun addDurationListener(listener: AudioRecordDurationListener) {
        durationListeners.add(listener)
    }

    override fun removeDurationListener(listener: AudioRecordDurationListener) {
        durationListeners.remove(listener)
    }

    override fun addUploadListener(listener: AudioRecordUploadListener) {
        uploadListeners.add(listener)
    }

    override fun removeUploadListener(listener: AudioRecordUploadListener) {
        uploadListeners.remove(listener)
    }

    override fun setMaxDuration(durationMillis: Long) {
        maxDurationMillis = durationMillis
    }

    override fun checkMicPermissionDefault(activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micPermissionChecker.check(MicPermissionChecker.SCENE_DEFAULT, activity, callback)
    }

    override fun checkMicPermission(requestScene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micPermissionChecker.check(requestScene, activity, callback)
    }

    override fun requestMicPermission(requestScene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        micPermissionChecker.request(requestScene, activity, callback)
    }

    private fun openMic(): AudioRecord? {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        } catch (e: Exception) {
            AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 打开麦克风失败：$e")
            return null
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return null
        }
        record.startRecording()
        return record
    }

    private fun notifyState() {
        AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 录音状态：${flags.flags}")
        stateListeners.forEach { it.onStateChanged(flags.flags) }
    }

    private fun notifyError(code: Int) {
        AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 录音错误：$code")
        errorListeners.forEach { it.onError(code) }
    }

    private fun <T> newSet(): MutableSet<T> = Collections.newSetFromMap(ConcurrentHashMap<T, Boolean>())
}
