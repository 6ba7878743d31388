/*
 * Routes debug and error text to TeemoLogger under one tag, and reads uptime through
 * SystemClock.uptimeMillis, which counts milliseconds since boot without deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import teemolog.TeemoLogger

internal const val tag = "WeakNet"

internal fun logDebug(content : String) = TeemoLogger.debug(tag, content)

/**
 * The throwable defaults to null, so plain errors need no exception.
 */
internal fun logError(content: String, throwable: Throwable? = null) = TeemoLogger.error(tag, content, throwable)

@Suppress("NOTHING_TO_INLINE")
internal inline fun logException(content: String, throwable: Throwable?) = logError(content, throwable)

@Suppress("NOTHING_TO_INLINE")
internal inline fun logMessage(content: String) = logDebug(content)


@Suppress("NOTHING_TO_INLINE")
internal inline fun uptime() = uptimeMillis()

internal fun uptimeMillis() = SystemClock.uptimeMillis()
