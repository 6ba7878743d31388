package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 麦克风权限检查场景：0 默认，1 出车（start_off），2 收车（auto_end_off），3 行程检查（trip_check）
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MicPermissionCheckScene
