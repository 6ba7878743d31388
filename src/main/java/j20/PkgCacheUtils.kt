/*
 * Works out where package files live on disk: a cache directory and a temp directory, each
 * preferring the app-specific external files directory and falling back to one under the internal
 * filesDir. Each path is resolved on first use and kept in a field, so later calls ignore the
 * context they are given. A package maps to <dir>/<type>/<key>, or <dir>/<key> when type is empty,
 * and its zip is pkgs.zip inside its temp path.
 */
package j20

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import java.io.File

/** 包缓存路径相关工具类
 */
object PkgCacheUtils {

    /**
     * An empty string means the path has not been resolved yet.
     */
    private var sCacheDir: String = ""
    private var sTempCacheDir: String = ""

    internal fun getCacheDir(context: Context): String {
        if (TextUtils.isEmpty(sCacheDir)) {
            val externalDir = context.getExternalFilesDir("pkgdownload")
            // The internal filesDir fallback is used only when getExternalFilesDir returns null.
            sCacheDir = (externalDir ?: File(
                context.filesDir,
                "pkgdownload"
            )).absolutePath
        }
        return sCacheDir
    }
    internal fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(sTempCacheDir)) {
            val externalDir = context.getExternalFilesDir("pkgsdownload_temp")
            sTempCacheDir = (externalDir ?: File(context.filesDir, "pkgsdownload_temp")).absolutePath
        }
        return sTempCacheDir
    }

    private fun getCacheFile(pkgPath: String): File {
        return File(getCacheDir(DownloadMgr.context), pkgPath)
    }

    private fun getTempFile(pkgPath: String): File {
        return File(getTempCacheDir(DownloadMgr.context), pkgPath)
    }

    // pkg原始文件路径
    internal fun getPkgTempFile(dataBean: PkgsBean): File {
        // For example, type "h5" and key "home" give <temp dir>/h5/home, while an empty type gives
        // <temp dir>/home.
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getTempFile(
                dataBean.type + File.separator + dataBean.key
            )
        } else {
            getTempFile(dataBean.key)
        }
    }

    // pkg原始文件路径
    fun getPkgCacheFile(dataBean: PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getCacheFile(
                dataBean.type + File.separator + dataBean.key
            )
        } else {
            getCacheFile(dataBean.key)
        }
    }

    // pkg临时目录下的pkgs.zip
    internal fun getPkgsZipFile(pkgsBean: PkgsBean): File {
        // Here the package's temp path is used as a directory, e.g. <temp dir>/h5/home/pkgs.zip.
        return File(getPkgTempFile(pkgsBean), "pkgs.zip")
    }
}
