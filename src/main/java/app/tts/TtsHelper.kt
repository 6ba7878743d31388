/*
 * Offers static entry points that turn raw speech data into play tasks for a shared TTS queue and
 * pass engine settings through to TtsEngineManager. enqueue picks a task class by the runtime type
 * of the data, builds it with TtsContextProvider's application context, adds it to the
 * TtsQueueManager singleton and returns the task's hashCode as an id for cancel. The enqueueType,
 * Navi, Ordered and Manual variants only fix a priority, a business type or both before delegating
 * to enqueue.
 */
package app.tts

import android.content.Context
import com.didi.sdk.foundation.tts.engine.TtsEngineManager
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask.PlayData
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IdPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.TextPlayTask
import java.io.File
import ttsqueue.TtsQueueManager

class TtsHelper private constructor() {
    companion object {

        /**
         * Id returned when nothing was added to the queue.
         */
        private const val NO_TASK_ID = -1

        /**
         * 适用于所有类型任务
         */
        @JvmStatic
        @JvmOverloads
        fun enqueue(
            data: Any?, priority: Priority? = Priority.PUSH_MSG, listener: TtsListener? = null,
            eventId: String? = null, businessType: String? = null, extInfo: String? = null
        ): Int {
            // Every branch maps a null priority to PUSH_MSG, so a Java caller passing null gets
            // the same default as a Kotlin caller who omits it.
            val task: CommonPlayTask? = when (data) {
                is Int -> {
                    IdPlayTask(TtsContextProvider.appContext, priority ?: Priority.PUSH_MSG, PlayData(data), listener, eventId, businessType, extInfo)
                }
                is String -> {
                    TextPlayTask(TtsContextProvider.appContext, priority ?: Priority.PUSH_MSG, PlayData(data), listener, eventId, businessType, extInfo)
                }
                is ByteArray -> {
                    BytesPlayTask(TtsContextProvider.appContext, priority ?: Priority.PUSH_MSG, PlayData(data), listener, eventId, businessType, extInfo)
                }
                is File -> {
                    FilePlayTask(TtsContextProvider.appContext, priority ?: Priority.PUSH_MSG, PlayData(data), listener, eventId, businessType, extInfo)
                }
                is List<*> -> {
                    // Items that toPlayData does not accept, including nulls, are dropped; for
                    // example, listOf("a", 5, 2.0) becomes two PlayData entries.
                    val list = data.mapNotNull { toPlayData(it) }
                    when {
                        // An empty result creates no task, so the call returns -1 instead of
                        // queuing an empty list.
                        list.isNotEmpty() -> ListPlayTask(TtsContextProvider.appContext, priority ?: Priority.PUSH_MSG, PlayData(list), listener, eventId, businessType, extInfo)
                        else -> null
                    }
                }
                is Array<*> -> {
                    // 数组转为列表重新入队，本次调用返回该列表任务的 id
                    // The nested call queues the list, and its id is returned so the caller can
                    // cancel it.
                    return enqueue(data.toList(), priority, listener, eventId, businessType, extInfo)
                }
                else -> null
            }
            // Returns the queued task's hashCode as its id, or -1 when nothing was queued: null
            // data, an unsupported type, or a list or array with no usable items.
            return if (task != null) enqueueTask(task) else NO_TASK_ID
        }

        /**
         * 固定针对于type3设置的一些参数
         */
        @JvmStatic
        @JvmOverloads
        fun enqueueType3(
            data: Any?, priority: Priority?, listener: TtsListener? = null,
            eventId: String? = null, extInfo: String? = null
        ): Int {
            // The priority must be passed but may be null, and enqueue then maps it to PUSH_MSG.
            return enqueue(data, priority, listener, eventId, "3", extInfo)
        }

        /**
         * Same as enqueueType3 but with business type "1".
         */
        @JvmStatic
        @JvmOverloads
        fun enqueueType1(
            data: Any?,
            priority: Priority?,
            listener: TtsListener? = null,
            eventId: String? = null,
            extInfo: String? = null
        ): Int = enqueue(data, priority, listener, eventId, "1", extInfo)

        /**
         * Navigation prompts always use NAVI priority and business type "2", and extInfo stays
         * null.
         */
        @JvmStatic
        @JvmOverloads
        fun enqueueNavi(data: Any?, listener: TtsListener? = null, eventId: String? = null): Int {
            return enqueue(data, Priority.NAVI, listener, eventId, "2")
        }

        /**
         * Uses ORDER priority with no event id, business type or extInfo.
         */
        @JvmStatic
        @JvmOverloads
        fun enqueueOrdered(data: Any?, listener: TtsListener? = null): Int {
            return enqueue(data, Priority.ORDER, listener)
        }

        /**
         * Uses MANUAL priority with no event id, business type or extInfo.
         */
        @JvmStatic
        @JvmOverloads
        fun enqueueManual(data: Any?, listener: TtsListener? = null): Int {
            return enqueue(data, Priority.MANUAL, listener)
        }

        /**
         * Expects an id returned by one of the enqueue methods.
         */
        @JvmStatic
        fun cancel(id: Int){
            TtsQueueManager.getInstance().cancel(id)
        }

        @JvmStatic
        fun stopAll() {
            TtsQueueManager.getInstance().stopAll()
        }

        /**
         * Converts one list item; an existing PlayData passes through unchanged, so a list can mix
         * raw values with prebuilt entries, while nested lists or arrays become null and are
         * dropped.
         */
        private fun toPlayData(data: Any?) = when (data) {
            is Int -> PlayData(data)
            is String -> PlayData(data)
            is ByteArray -> PlayData(data)
            is File -> PlayData(data)
            is PlayData -> data
            else -> null
        }

        private fun enqueueTask(task: CommonPlayTask): Int {
            TtsQueueManager.getInstance().add(task)
            // The id is the task object's hashCode, not a position in the queue.
            return task.hashCode()
        }

        @JvmStatic
        fun getEngine() = TtsEngineManager.getEngine()

        @JvmStatic
        fun setCallback(callback: TtsCallback?) {
            TtsEngineManager.setCallback(callback)
        }

        /**
         * Only TtsEngineManager receives this context; enqueue builds tasks with
         * TtsContextProvider.appContext.
         */
        @JvmStatic
        fun setContext(context: Context) {
            TtsEngineManager.setContext(context)
        }
    }
}
