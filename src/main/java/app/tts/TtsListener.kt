package app.tts

/**
 * 单个播报任务的监听，id 为任务 id
 */
interface TtsListener {

    fun onStart(id: Int)

    fun onFinish(id: Int)

    fun onError(id: Int)
}
