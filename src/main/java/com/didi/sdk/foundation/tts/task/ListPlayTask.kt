/*
 * Plays the list items in order, moving on only after a success. For [text, file], the text is
 * spoken, then the file plays, then index 2 is past the end and finish(true) runs; an empty list
 * finishes at once.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import app.tts.TtsListener
import com.didi.sdk.foundation.tts.queue.Priority

/**
 * 依次播报列表中的各项，某项出错或任务被停止即结束
 */
class ListPlayTask(
    context: Context, priority: Priority, data: PlayData, listener: TtsListener?,
    eventId: String?, businessType: String?, extInfo: String?
) : CommonPlayTask(context, priority, data, listener, eventId, businessType, extInfo) {

    override fun play() = playFrom(0)

    private fun playFrom(index: Int) {
        val items = data.value as List<*>
        // The stopped check keeps a success that arrives after stop from starting the next item.
        if (index >= items.size || stopped) {
            finish(true)
            return
        }
        playItem(items[index] as PlayData) { ok -> if (ok) playFrom(index + 1) else finish(false) }
    }
}
