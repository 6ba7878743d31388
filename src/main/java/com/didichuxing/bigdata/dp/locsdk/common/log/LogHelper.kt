/*
 * Routes SDK messages to the Android log under one tag. write and Logger.info log at info level,
 * while log and Logger.d log at debug level.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * 定位 SDK 日志
 */
object LogHelper {
    private const val TAG = "LocSDK"

    @JvmField
    val logger = Logger()

    fun write(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    class Logger {
        fun info(msg: String) {
            Log.i(TAG, msg)
        }

        fun d(msg: String) {
            Log.d(TAG, msg)
        }
    }
}
