/*
 * Adds no behavior: CommonPlayTask looks up an Int value as a string resource and speaks it, as it
 * would for any task.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import app.tts.TtsListener
import com.didi.sdk.foundation.tts.queue.Priority

class IdPlayTask(
    context: Context, priority: Priority, data: PlayData, listener: TtsListener?,
    eventId: String?, businessType: String?, extInfo: String?
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo)
