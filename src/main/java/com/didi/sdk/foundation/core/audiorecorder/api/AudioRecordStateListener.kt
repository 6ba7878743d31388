package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音会话状态变更回调
 */
interface AudioRecordStateListener {
    /**
     * @param flags 当前状态位（见 RecordFlags）
     */
    fun onStateChanged(flags: Int)
}
