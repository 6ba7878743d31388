package com.didichuxing.pkg.download.log

/**
 * Contract for a sink that records a message with an optional error.
 */
interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
