package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音时长更新回调
 */
interface AudioRecordDurationListener {
    /**
     * @param duration 当前录音时长
     */
    fun onDurationChanged(duration: Int)
}
