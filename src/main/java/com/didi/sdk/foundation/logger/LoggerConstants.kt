package com.didi.sdk.foundation.logger

/**
 * 默认日志标签
 */
const val DEFAULT_LOG_TAG = "default"

/**
 * 默认日志文件名
 */
const val DEFAULT_LOG_FILE = "default_main"
