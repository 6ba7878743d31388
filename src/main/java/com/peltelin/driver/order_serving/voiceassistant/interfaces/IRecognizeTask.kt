/*
 * Recognition task lifecycle, where init returns a task so that creation can chain into it.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    fun init(): IRecognizeTask
    fun stop(needCallback: Boolean)
    fun release()
}
