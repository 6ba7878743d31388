/*
 * A factory function that returns a new DownloadHandler on each call.
 */
package com.didichuxing.pkg.download.core

object DownloadHandlerProvider : () -> DownloadHandler {
    override fun invoke(): DownloadHandler {
        return DownloadHandler()
    }
}
