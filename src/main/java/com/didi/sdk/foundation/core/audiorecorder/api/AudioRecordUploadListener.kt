package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音上传回调（上传由录音 SDK 完成）
 */
interface AudioRecordUploadListener
