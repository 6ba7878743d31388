package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音上传回调（上传由录音 SDK 完成）
 */
interface AudioRecordUploadListener {
    /**
     * @param filePath 上传的录音文件
     * @param success  服务端已收下（errno 为 0）
     */
    fun onUploaded(filePath: String, success: Boolean)
}
