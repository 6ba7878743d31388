/*
 * An error cancels the shared download handler, while the cancel callback does nothing.
 */
package com.didichuxing.pkg.download.core

internal class DownloadStateListener : OrderSelectorBusinessService.Callback {

    override fun onError() {
        DownloadMgr.downloadHandler.onCancel();
    }

    override fun onCancel() {

    }
}
