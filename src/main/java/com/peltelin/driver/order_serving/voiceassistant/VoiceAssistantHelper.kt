/*
 * Stateless facade over recognition tasks: createTask builds and initializes a task, and callers
 * pass that task back to submitRecognition, stopTask and releaseTask, each of which does nothing
 * when given a null task.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs before the task is handed out, so createTask never returns an uninitialized
        // task.
        return AssistantRecognizeTask(callback).init()
    }

    fun submitRecognition(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // Arguments are forwarded unchanged, and a null task drops the submission without error.
        task?.submitRecognition(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun stopTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.stop(needCallback)
    }

    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    fun getVoiceDataSource(): IVoiceDataSource? {
        // Delegates to DefaultAudioSource, and the result may be null, so callers must check it.
        return DefaultAudioSource.getDataSource()
    }
}
