package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音配置
 * @param maxDurationMillis 录音的最大时长（ms），0 为不限
 */
class AudioRecordConfig @JvmOverloads constructor(
    val maxDurationMillis: Long = AudioRecordServiceProvider.DEFAULT_DURATION
)
