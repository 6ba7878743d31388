/*
 * Plays one piece of speech or audio and reports its outcome at most once. start notifies the
 * listener, stores a one-shot completion that calls onFinish or onError and then done, and calls
 * play. Every path ends in finish, which clears that completion so later results are ignored. Text
 * goes to TtsPlayer; audio goes to a MediaPlayer held in mediaPlayer, so stop can halt it.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import android.media.MediaPlayer
import app.tts.TtsListener
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import java.io.File

/**
 * 播报任务：id 即 hashCode；文字经 TtsPlayer 合成播报，音频（字节、文件）经 MediaPlayer 播放
 */
abstract class CommonPlayTask(
    protected val context: Context,
    val priority: Priority,
    val data: PlayData,
    private val listener: TtsListener?,
    val eventId: String?,
    val businessType: String?,
    val extInfo: String?
) {

    val id: Int
        get() = hashCode()

    private var mediaPlayer: MediaPlayer? = null

    private var onDone: ((Boolean) -> Unit)? = null

    protected var stopped = false
        private set

    /**
     * 开始播报，结束、出错或被停止时 done 只回调一次
     */
    fun start(done: () -> Unit) {
        listener?.onStart(id)
        // Set before play because play can finish synchronously, for example on an unsupported
        // value or a MediaPlayer exception; otherwise that result would be lost and done never
        // called.
        onDone = { ok ->
            if (ok) listener?.onFinish(id) else listener?.onError(id)
            done()
        }
        play()
    }

    fun stop() {
        stopped = true
        // let yields Unit here, so the elvis branch runs only when no MediaPlayer is active,
        // meaning speech is in progress.
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        } ?: TtsPlayer.cancelTask(id)
        // A stop reports success, so the listener gets onFinish and then done; callbacks that
        // arrive later find onDone cleared.
        finish(true)
    }

    protected open fun play() = playItem(data) { finish(it) }

    protected fun finish(ok: Boolean) {
        val done = onDone ?: return
        onDone = null
        done(ok)
    }

    protected fun playItem(item: PlayData, next: (Boolean) -> Unit) {
        // An Int is read as a string resource. A List matches no branch and fails, so only
        // ListPlayTask can play lists.
        when (val value = item.value) {
            is Int -> speak(context.getString(value), next)
            is String -> speak(value, next)
            is ByteArray -> {
                val file = File(context.cacheDir, "tts_$id.audio")
                file.writeBytes(value)
                playFile(file) { ok -> file.delete(); next(ok) }
            }
            is File -> playFile(value, next)
            else -> next(false)
        }
    }

    /**
     * 引擎拒绝时 TtsPlayer 已回调 onError，返回值不必再看
     */
    private fun speak(text: String, next: (Boolean) -> Unit) {
        TtsPlayer.play(text, id, object : TtsPlayer.Listener {
            override fun onStart(id: Int) {}
            override fun onFinish(id: Int) = next(true)
            override fun onError(id: Int) = next(false)
        })
    }

    private fun playFile(file: File, next: (Boolean) -> Unit) {
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnCompletionListener { it.release(); mediaPlayer = null; next(true) }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and next runs only once.
        player.setOnErrorListener { mp, _, _ -> mp.release(); mediaPlayer = null; next(false); true }
        try {
            player.setDataSource(file.path)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            player.release()
            mediaPlayer = null
            next(false)
        }
    }

    /**
     * 播报内容：文字资源 id、文字、音频字节、音频文件，或由它们组成的列表
     */
    class PlayData private constructor(val value: Any) {
        constructor(resId: Int) : this(resId as Any)
        constructor(text: String) : this(text as Any)
        constructor(bytes: ByteArray) : this(bytes as Any)
        constructor(file: File) : this(file as Any)
        constructor(list: List<PlayData>) : this(list as Any)
    }
}
