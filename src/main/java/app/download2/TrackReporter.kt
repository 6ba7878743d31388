/*
 * Builds tracking records and parameter maps for download reporting, and sends start and result
 * events. createResource fills a ModuleInfoBuilder with fixed source and SDK fields plus any
 * non-empty module fields, then wraps it. The returned PackageResource is what reportStart and
 * reportResult send through, each adding the current DownloadMgr environment under "o_xenv".
 */
package app.download2

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.PackageResource
import trackinfo.ModuleInfoBuilder

object TrackReporter {
    fun createResource(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PackageResource {
        val builder = ModuleInfoBuilder().apply {
            source = "Offline"
            sdkVersion = "1.9.4"
            // Null or empty arguments are skipped, so the builder keeps whatever value it already
            // holds for that field.
            if (!TextUtils.isEmpty(moduleName)) {
                this.moduleName = moduleName
            }

            if (!TextUtils.isEmpty(moduleVersion)) {
                this.moduleVersion = moduleVersion
            }

            if (!TextUtils.isEmpty(resource)) {
                this.resource = resource
            }
        }
        return PackageResource(builder)
    }

    fun buildParams(pkgType: String?): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // The !! is reached only after isEmpty has ruled out null, so a null or empty pkgType just
        // leaves the key out.
        if (!TextUtils.isEmpty(pkgType)) {
            params["o_pkgtype"] = pkgType!!
        }
        params["o_xenv"] = DownloadMgr.getInstance().getEnv()
        return params
    }

    fun reportStart(track: PackageResource, indicator: EngineItem.CommonIndicator) {
        val params = hashMapOf<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().getEnv()
        track.report(indicator, params)
    }

    /**
     * A caller reporting success can omit errorMsg and errorCode, which then default to "" and 0.
     */
    fun reportResult(track: PackageResource, indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String = "", errorCode: Int = 0) {
        val params = hashMapOf<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().getEnv()
        track.reportResult(indicator, success, errorMsg, errorCode, params)
    }
}
