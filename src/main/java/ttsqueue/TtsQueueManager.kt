/*
 * Single shared playback queue: add inserts a task by priority and starts it when nothing plays,
 * and each task's completion starts the next. Every method locks the instance, so the queue and
 * the current task change together.
 */
package ttsqueue

import com.didi.sdk.foundation.tts.task.CommonPlayTask

/**
 * 播报队列：一次播一个任务，优先级高的先播，同级按入队顺序
 */
class TtsQueueManager private constructor() {

    companion object {
        private val instance = TtsQueueManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val waiting = mutableListOf<CommonPlayTask>()

    private var current: CommonPlayTask? = null

    @Synchronized
    fun add(task: CommonPlayTask) {
        // Inserting before the first lower-level task keeps equal levels in arrival order: levels
        // 3,2,2 plus a new 2 give 3,2,2,2, and a new 3 gives 3,3,2,2.
        val index = waiting.indexOfFirst { it.priority.level < task.priority.level }
        if (index < 0) waiting.add(task) else waiting.add(index, task)
        if (current == null) playNext()
    }

    @Synchronized
    fun cancel(id: Int) {
        val playing = current
        if (playing != null && playing.id == id) {
            playing.stop()
        } else {
            waiting.removeAll { it.id == id }
        }
    }

    @Synchronized
    fun stopAll() {
        waiting.clear()
        current?.stop()
    }

    @Synchronized
    private fun playNext() {
        val task = if (waiting.isEmpty()) null else waiting.removeAt(0)
        current = task
        task?.start { onDone(task) }
    }

    @Synchronized
    private fun onDone(task: CommonPlayTask) {
        // Ignores completions of a task that is no longer current.
        if (current === task) playNext()
    }
}
