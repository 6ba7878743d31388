/*
 * init must run before startRecording, which otherwise only reports ERROR_NOT_INITIALIZED. A
 * session runs start, then optional pauses and resumes, then stop or cancel. These calls lock on
 * this instance, while the tick runs on the main handler and only while the session is not paused.
 * Upload results return on the main thread. Until then the file stays in uploadingFiles, which
 * makes a new session choose another file name.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import app.audio.PcmRecorderFactory
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.audiorecorder.model.UploadResponse
import com.didi.sdk.business.api.RequestEnv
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
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordContextImpl
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import com.didi.sdk.tools.utils.Schedulers
import recordcontext.AudioRecordContext
import recordupload.UploadService
import services.ServiceLoader
import vf.RecorderStrategy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 录音服务的实现：由 AudioRecordService 通过服务发现创建。麦克风由 PcmRecorderFactory 的录音器读取，
 * PCM 写入录音上下文（按别名从服务发现取得）所给目录下以订单号命名的文件；状态记在 RecordFlags 中，
 * 每秒通知一次时长，达到最大时长时超时停止。停止时保存文件并经上下文的上传服务上传，取消时删除文件。
 */
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    companion object {
        /**
         * Codes sent to AudioRecordErrorListener.onError. ERROR_MIC_UNAVAILABLE is also sent
         * whenever the recorder's listener fires during a session.
         */
        const val ERROR_NOT_INITIALIZED = 1
        const val ERROR_NO_MIC_PERMISSION = 2
        const val ERROR_MIC_UNAVAILABLE = 3

        /**
         * Tick period. Time is counted in whole ticks, so listeners receive seconds.
         */
        private const val TICK_MILLIS = 1000L

        /**
         * 录音上传接口，接在业务服务端的基础地址后
         */
        const val UPLOAD_PATH = "recordUpload"
    }

    internal var serviceConfig: AudioRecordServiceConfig? = null

    private val flags = RecordFlags()
    /**
     * Zero or a negative value turns the timeout off, because tick only stops the session when
     * this is above 0.
     */
    private var maxDurationMillis = AudioRecordServiceProvider.DEFAULT_DURATION
    /**
     * Reset on each start and raised by 1000 per tick. A stop at 2.5 s leaves 2000, because the
     * partial second is not counted.
     */
    private var durationMillis = 0L
    /**
     * openMic sets these three together and closeMic clears them together; they are non-null only
     * during a session.
     */
    private var recorder: PcmRecorder? = null
    private var recordFile: File? = null
    private var output: FileOutputStream? = null
    /**
     * Files handed to upload whose result has not come back; openMic avoids reusing their names.
     */
    private val uploadingFiles = newSet<File>()

    /**
     * lazy caches whatever the first lookup returns, null included. A null context makes openMic
     * fail and makes upload skip.
     */
    private val recordContext: AudioRecordContext? by lazy {
        ServiceLoader.load(AudioRecordContext::class.java).get(AudioRecordContextImpl.MIXING_ALIAS)
    }

    /**
     * Concurrent sets: duplicates are ignored, and listeners may be added or removed while a
     * notification is running.
     */
    private val stateListeners = newSet<AudioRecordStateListener>()
    private val errorListeners = newSet<AudioRecordErrorListener>()
    private val durationListeners = newSet<AudioRecordDurationListener>()
    private val uploadListeners = newSet<AudioRecordUploadListener>()

    /**
     * The checker gets suppliers, not values, so it sees whatever config the latest init stored.
     */
    private val micPermissionChecker = MicPermissionChecker(
        { serviceConfig?.appContext },
        ActivityProvider(this),
        BizViewServiceDelegate { serviceConfig?.bizManagers?.viewService }
    )

    private val tick: Runnable = object : Runnable {
        override fun run() {
            durationMillis += TICK_MILLIS
            durationListeners.forEach { it.onDurationChanged((durationMillis / TICK_MILLIS).toInt()) }
            // Example with a maximum of 3000: the ticks report 1, 2 and 3. At 3 the count reaches
            // the maximum, so TIMEOUT is set and the session stops and uploads instead of
            // rescheduling.
            if (maxDurationMillis > 0 && durationMillis >= maxDurationMillis) {
                flags.setTimeout()
                stopRecording()
            } else {
                Schedulers.mainHandler.postDelayed(this, TICK_MILLIS)
            }
        }
    }

    /**
     * Stores the config both here and in AudioRecordBizHolder, and takes the maximum duration from
     * config. A second call overwrites both.
     */
    override fun init(config: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        this.serviceConfig = serviceConfig
        AudioRecordBizHolder.serviceConfig = serviceConfig
        maxDurationMillis = config.maxDurationMillis
        flags.addFlags(RecordFlags.FLAG_PREPARED)
    }

    override fun isInitialized(): Boolean = serviceConfig != null

    /**
     * Checks run in order: already started is a no-op, then initialization, then permission, then
     * opening the mic. Only when all of them pass is the session state reset and the first tick
     * queued one second later.
     */
    @Synchronized
    override fun startRecording() {
        if (flags.isStarted) {
            return
        }
        when {
            !isInitialized() -> notifyError(ERROR_NOT_INITIALIZED)
            !isMicOn() -> notifyError(ERROR_NO_MIC_PERMISSION)
            else -> {
                if (!openMic()) {
                    notifyError(ERROR_MIC_UNAVAILABLE)
                    return
                }
                durationMillis = 0
                // Clears the previous session's end flags but leaves PREPARED and UPLOADING, since
                // an earlier upload may still be running.
                flags.removeFlags(RecordFlags.FLAG_CANCELLED or RecordFlags.FLAG_STOPPED or RecordFlags.FLAG_TIMEOUT
                        or RecordFlags.FLAG_SAVED)
                flags.setStarted()
                Schedulers.mainHandler.postDelayed(tick, TICK_MILLIS)
                notifyState()
            }
        }
    }

    /**
     * Acts only while started and not paused. It stops the tick and the mic reader but keeps the
     * stream open, so resume goes on writing to the same file.
     */
    @Synchronized
    override fun pauseRecording() {
        if (!flags.isStarted || flags.isPaused) {
            return
        }
        Schedulers.mainHandler.removeCallbacks(tick)
        recorder?.stop()
        flags.setPaused()
        notifyState()
    }

    @Synchronized
    override fun resumeRecording() {
        if (!flags.isPaused) {
            return
        }
        recorder?.start()
        flags.clearPaused()
        // The tick restarts a full second after resume, so the partial second before the pause is
        // lost. A pause at 1.6 s keeps 1000 ms.
        Schedulers.mainHandler.postDelayed(tick, TICK_MILLIS)
        notifyState()
    }

    override fun stopRecording() = finish(RecordFlags.FLAG_STOPPED)

    override fun cancelRecording() = finish(RecordFlags.FLAG_CANCELLED)

    /**
     * The single end of a session, and a no-op unless started. One state notification follows the
     * upload hand-off, so after a timeout listeners see TIMEOUT, STOPPED, SAVED and, when a
     * context exists, UPLOADING all at once.
     */
    @Synchronized
    private fun finish(endFlag: Int) {
        if (!flags.isStarted) {
            return
        }
        Schedulers.mainHandler.removeCallbacks(tick)
        // STARTED is set only after a successful openMic, so a file is always present here.
        val file = closeMic()
        flags.removeFlags(RecordFlags.FLAG_STARTED or RecordFlags.FLAG_PAUSED)
        flags.addFlags(endFlag)
        if (endFlag == RecordFlags.FLAG_STOPPED) {
            flags.setSaved()
            upload(file)
        } else {
            file.delete()
        }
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

    /**
     * Takes effect at the next tick, even during a session. A value at or below the time already
     * counted stops the session at that tick.
     */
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

    /**
     * 打开录音文件并开始读取麦克风；失败时不留下文件
     */
    private fun openMic(): Boolean {
        // Without a record context there is nowhere to write, so the start fails as
        // ERROR_MIC_UNAVAILABLE.
        val context = recordContext ?: return false
        // The file is named after the order, for example 123.pcm. If that file is still uploading,
        // a timestamped 123_<millis>.pcm is used instead, so opening the stream does not truncate
        // the file being uploaded.
        var file = File(context.recordDir, context.orderId + ".pcm")
        if (file in uploadingFiles) {
            file = File(context.recordDir, context.orderId + "_" + System.currentTimeMillis() + ".pcm")
        }
        val stream = try {
            // A directory that cannot be created surfaces as FileNotFoundException, an
            // IOException, from the stream.
            file.parentFile?.mkdirs()
            FileOutputStream(file)
        } catch (e: IOException) {
            AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 打开录音文件失败：$e")
            return false
        }
        val pcmRecorder = PcmRecorderFactory().createRecorder(RecorderStrategy())
        // Each buffer goes straight into the file; only the first size bytes of data are written.
        pcmRecorder.setSink { data, size -> stream.write(data, 0, size) }
        // A recorder error during a session is only reported; the session stays started until stop
        // or cancel.
        pcmRecorder.setListener { notifyError(ERROR_MIC_UNAVAILABLE) }
        pcmRecorder.start()
        if (!pcmRecorder.isStarted) {
            stream.close()
            file.delete()
            return false
        }
        recorder = pcmRecorder
        recordFile = file
        output = stream
        return true
    }

    /**
     * 停止读取并关闭录音文件
     * @return 录音文件
     */
    private fun closeMic(): File {
        recorder?.stop()
        output?.close()
        // The fields are cleared so that the next start opens a new file and a new recorder.
        val file = recordFile!!
        recorder = null
        output = null
        recordFile = null
        return file
    }

    /**
     * 经录音上下文的上传服务上传保存的录音，上传期间带 FLAG_UPLOADING；结果在主线程通知
     */
    private fun upload(file: File) {
        // Without a context the file stays saved, but UPLOADING is never set and no upload
        // listener hears about it.
        val context = recordContext ?: return
        flags.setUploading()
        uploadingFiles.add(file)
        val params = mutableMapOf<String, Any>(
            "oid" to context.orderId,
            "uid" to context.userId,
            "token" to context.token,
            "file" to file
        )
        // The endpoint is RequestEnv's base URL joined directly to UPLOAD_PATH, so the base URL
        // must end with a separator.
        context.uploadService.upload(RequestEnv.getInstance().baseUrl + UPLOAD_PATH, params,
            object : UploadService.UploadCallback {
                override fun onSuccess(response: UploadResponse) {
                    // errno 0 counts as success, and any other errno reports false, as onFailed
                    // does. Both paths move to the main thread, so upload listeners run there.
                    Schedulers.mainHandler.post { onUploaded(file, response.errno == 0) }
                }

                override fun onFailed() {
                    Schedulers.mainHandler.post { onUploaded(file, false) }
                }
            })
    }

    /**
     * Removes the file from uploadingFiles so its name can be used again, clears UPLOADING, and
     * notifies state before the upload listeners, which receive the absolute path.
     */
    @Synchronized
    private fun onUploaded(file: File, success: Boolean) {
        AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 录音上传：${file.name} $success")
        uploadingFiles.remove(file)
        flags.clearUploading()
        notifyState()
        uploadListeners.forEach { it.onUploaded(file.absolutePath, success) }
    }

    /**
     * Sends the whole flag bitmask, so each listener tests the bits it needs.
     */
    private fun notifyState() {
        AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 录音状态：${flags.flags}")
        stateListeners.forEach { it.onStateChanged(flags.flags) }
    }

    private fun notifyError(code: Int) {
        AudioRecordBizHolder.instance.logger.log("AudioRecordServiceProviderImpl -> 录音错误：$code")
        errorListeners.forEach { it.onError(code) }
    }

    /**
     * A set view over ConcurrentHashMap: it can be changed from any thread, its iteration does not
     * throw ConcurrentModificationException, and adding null throws.
     */
    private fun <T> newSet(): MutableSet<T> = Collections.newSetFromMap(ConcurrentHashMap<T, Boolean>())
}
