/*
 * Front for the TtsPlayer singleton: getEngine returns it, and the two setters forward straight to
 * it.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import app.tts.TtsCallback

/**
 * 播报引擎入口：引擎即 TtsPlayer
 */
object TtsEngineManager {

    fun getEngine(): TtsPlayer = TtsPlayer

    fun setCallback(callback: TtsCallback?) = TtsPlayer.setCallback(callback)

    fun setContext(context: Context) = TtsPlayer.setContext(context)
}
