/*
 * Callbacks for the stages of a speech task, each keyed by the task id; onProgress also carries a
 * chunk of data and a progress value.
 */
package app.tts

/**
 * 播报任务的生命周期回调，id 为任务 id
 */
interface TtsCallback {

    fun onStart(id: Int)

    fun onProgress(id: Int, data: ByteArray, progress: Int)

    fun onFinish(id: Int)

    fun onError(id: Int)

    fun onCancel(id: Int)
}
