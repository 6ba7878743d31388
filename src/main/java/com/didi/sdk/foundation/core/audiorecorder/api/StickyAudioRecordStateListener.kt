package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 粘性录音会话状态变更通知回调
 */
interface StickyAudioRecordStateListener : AudioRecordStateListener
