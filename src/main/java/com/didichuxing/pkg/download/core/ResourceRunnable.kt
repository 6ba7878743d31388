/*
 * A Runnable that has DownloadMgr send an update for one fixed resource and type.
 */
package com.didichuxing.pkg.download.core

internal class ResourceRunnable(
    private val resource: String,
    private val type: String
) : Runnable {
    override fun run() {
        DownloadMgr.sendUpdate(resource, type);
    }
}
