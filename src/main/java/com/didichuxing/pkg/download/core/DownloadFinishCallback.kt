/*
 * Finishes one package download: a non-empty error message is logged and reported as failure code
 * -9977; otherwise the package version is recorded, the update saved, the manifest pointed at the
 * file, success reported with the manifest path, and DownloadMgr notified.
 */
package com.didichuxing.pkg.download.core

import android.text.TextUtils
import app.download.UpdateCallback
import http.HttpCallback
import com.didichuxing.pkg.download.http.Response
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import download.DownloadLog
import java.io.File

internal class DownloadFinishCallback(
    private val name: String,
    private val callback: UpdateCallback,
    private val manifest: ManifestBean,
    private val pkg: UpdateBean.PkgsBean,
    private val file: File
) : HttpCallback() {

    override fun onHttpFinish(response: Response) {
        // A null or empty errorMsg counts as success.
        if (!TextUtils.isEmpty(response.errorMsg)) {
            DownloadLog.log("DownloadMgr downloadFile下载失败：$name,${response.errorMsg}")
            callback.onFail(-9977, response.errorMsg!!);
        } else {
            DownloadLog.log("DownloadMgr downloadFile下载成功：$name")
            // The manifest fields are set before onSuccess, so the callback sees the new version
            // and path.
            manifest.localVersion = pkg.version
            UpdateStorage.pkgs.saveUpdate(pkg)
            manifest.localPath = file.absolutePath
            callback.onSuccess(manifest, DownloadMgr.manifestPath(manifest.resource, pkg.type))
            DownloadMgr.notifyFinished(manifest.resource, pkg.type)
        }
    }
}
