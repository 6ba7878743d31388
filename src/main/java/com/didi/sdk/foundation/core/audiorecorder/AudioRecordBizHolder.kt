package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionTracker

/**
 * 录音模块内共用的日志与麦克风权限埋点
 */
object AudioRecordBizHolder {

    val instance: AudioRecordBizHolder get() = this

    val logger = Logger()

    val micPermissionTracker = MicPermissionTracker()

    class Logger {
        fun log(msg: String) {
            BusinessLogger.l().info("AudioRecord", msg)
        }
    }
}
