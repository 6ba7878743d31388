/*
 * Declares a callback that receives an error code when recording fails.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音错误回调
 */
interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}
