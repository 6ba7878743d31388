/*
 * Merges engine-wide defaults from FusionEngine.fiftyfiveuziuj() with optional per-business
 * settings into one set of answers. Some queries let a non-null setting replace the engine's
 * answer, some OR the two results, and some apply the business value on top of the engine's value.
 * The hook URL list and the bridge receivers are filled once at construction, while the MIME type
 * set and the interceptors are built on first use and then reused. The offline and remind flags
 * are plain fields that callers set and read.
 */
package app.hybrid.setting

import android.content.Context
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.fiftyfivekczgsbg_2
import com.didi.onehybrid.jsbridge.InvokeMessage
import config.ConfigCenter
import intercept.OfflineInterceptor
import log.Logger2
import org.json.JSONObject
import webview.WebView2

/**
 * SettingSupervisor  wrap [ResourceSetting] [BridgeSetting] [OfflineBundleSetting]
 *
 */
class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) {

    /**
     * Filled only in init from a comma-separated config value, so "a,b" gives ["a", "b"]; it stays
     * empty when the config returns the empty default.
     */
    private val hookUrlList = mutableListOf<String>()
    /**
     * The engine's receiver is always added first and bridgeSetting second, which fixes the order
     * in which both dispatch methods call them.
     */
    private val bridgeInvokes = mutableListOf<fiftyfivekczgsbg_2>()
    private val interceptors = mutableListOf<OfflineInterceptor>()

    /**
     * Resolved lazily by getOfflineInterceptor and kept once it is non-null.
     */
    private var offlineInterceptor: OfflineInterceptor? = null
    /**
     * Stays empty until isCacheableMimeType first builds it.
     */
    private var cacheMimeType = emptySet<String>()

    private var offlineOpen = false

    private var closeInterceptRemind = false

    init {
        // 回调
        bridgeInvokes.add(FusionEngine.fiftyfiveuziuj().fiftyfivekczgsbg())
        bridgeSetting?.let { bridgeInvokes.add(it) }

        val urlStr = ConfigCenter.getParam(
            "fusion_url_protocol_hook",
            "whitelist_android",
            ""
        ) as String
        if (urlStr.isNotEmpty()) {
            hookUrlList.addAll(urlStr.split(",").toList())
        }
    }

    /**
     * Only the first hook entry is checked; an empty list or a null url gives false, and the inner
     * return leaves the function directly.
     */
    fun matchesFirstHookUrl(url: String?): Boolean {
        return hookUrlList.getOrNull(0)?.let {
            return url?.contains(it) == true
        } ?: false
    }

    /**
     * The engine's answer is always computed but used only when resourceSetting is null; otherwise
     * the setting's result wins, even when it is false.
     */
    fun shouldInterceptView(webView: WebView2?, url: String?): Boolean {
        val engineIntercept = FusionEngine.fiftyfiveuziuj().fiftyfiveuxugf().fiftyfivestdjkxznq(webView, url)
        return resourceSetting?.fiftyfivestdjkxznq(webView, url) ?: engineIntercept
    }

    fun shouldInterceptUrl(context: Context, url: String): Boolean {
        // The function form of or evaluates its argument, so both the engine and the business
        // setting are asked every time; either one returning true gives true.
        return FusionEngine.fiftyfiveuziuj().fiftyfiveqcwzvsmsp().fiftyfivevyqqghx(context, url)
            .or(
                fusionBusinessSetting?.fiftyfivevyqqghx(context, url) == true
            )
    }

    fun getExtraHeaders(): MutableMap<String, String> {
        // Business headers are put into the map the engine returned, so a business key replaces
        // the engine's value for the same key.
        val extraHeaders = FusionEngine.fiftyfiveuziuj().fiftyfiveqcwzvsmsp().fiftyfiveorsomya()

        fusionBusinessSetting?.fiftyfiveorsomya()?.apply {
            extraHeaders.putAll(this)
        }
        return extraHeaders
    }

    fun getUserAgent(): String {
        var key = FusionEngine.fiftyfiveuziuj().fiftyfiveqcwzvsmsp().fiftyfivehewrw()
        // The engine value "A" and the business value "B" give "A B"; a null business value leaves
        // "A" unchanged.
        fusionBusinessSetting?.fiftyfivehewrw()?.apply {
            key += " $this"
        }
        return key
    }

    fun rewriteUrl(url: String): String {
        var rewriteUrl = FusionEngine.fiftyfiveuziuj().fiftyfiveqcwzvsmsp().fiftyfiveqcwzvsmsp(url)
        // The business rewrite runs on the engine's output, not on the raw url; a null result
        // keeps the engine's rewrite.
        fusionBusinessSetting?.fiftyfiveqcwzvsmsp(rewriteUrl)?.let {
            rewriteUrl = it
        }
        return rewriteUrl
    }

    fun dispatchEngineInvoke(invokeMessage: InvokeMessage) {
        // Each receiver gets the same message in list order.
        bridgeInvokes.forEach {
            it.fiftyfiveqcwzvsmsp(invokeMessage)
        }
    }


    fun dispatchInvokeMessage(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach {
            it.fiftyfivekczgsbg(invokeMessage)
        }
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    fun getVersionCode(): Int {
        return FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfiveqcwzvsmsp()
    }

    fun getVersionName(): String {
        return FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfivekczgsbg()
    }

    fun getChannel(): String {
        return FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfivenfrzxqect()
    }

    fun getAppName(): String {
        return FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfivestdjkxznq()
    }

    fun setOfflineOpen(open: Boolean) {
        offlineOpen = open
    }

    fun isOfflineOpen(): Boolean {
        return offlineOpen
    }

    fun setCloseInterceptRemind(closeInterceptRemind: Boolean) {
        this.closeInterceptRemind = closeInterceptRemind
    }

    fun isCloseInterceptRemind(): Boolean {
        return closeInterceptRemind
    }

    fun isOfflineEnabled(): Boolean {
        // A non-null answer from resourceSetting overrides the engine's.
        return resourceSetting?.fiftyfivehewrw()

            ?: FusionEngine.fiftyfiveuziuj().fiftyfiveuxugf().fiftyfivehewrw()
    }

    /**
     * 获取全局缓存的 MimeType
     */
    fun getCacheMimeTypes(): Set<String> {
        // Called only to make sure cacheMimeType is built; the boolean result is discarded.
        isCacheableMimeType("mimeType: String")
        return cacheMimeType
    }

    fun isCacheableMimeType(mimeType: String): Boolean {
        // defaultMimeTypes is never empty, so after the first build the set stays filled and later
        // calls skip this block.
        if (cacheMimeType.isEmpty()) {
            val cacheMimeTypes = mutableSetOf<String>().apply {
                addAll(FusionEngine.fiftyfiveuziuj().fiftyfiveuxugf().fiftyfiveeqdwsegw())
                resourceSetting?.fiftyfiveeqdwsegw()?.let { addAll(it) }
            }
            // defaultMimeTypes lives in the companion object, so these additions persist and are
            // shared by every instance.
            defaultMimeTypes.apply {
                addAll(FusionEngine.fiftyfiveuziuj().fiftyfiveuxugf().fiftyfivekczgsbg())
                resourceSetting?.fiftyfivekczgsbg()?.let { addAll(it) }
            }
            cacheMimeType = defaultMimeTypes + cacheMimeTypes
        }
        return cacheMimeType.contains(mimeType)
    }

    fun getOfflineInterceptors(): MutableList<OfflineInterceptor> {
        // Built only while the list is empty; if both sources return null, both are asked again on
        // the next call.
        if (interceptors.isEmpty()) {
            FusionEngine.fiftyfiveuziuj().fiftyfiveuxugf().fiftyfiveqcwzvsmsp()?.apply {
                // Stops the same interceptor from being added twice when the engine and
                // resourceSetting return one instance.
                if (!interceptors.contains(this)) {
                    interceptors.add(this)
                }
            }
            resourceSetting?.fiftyfiveqcwzvsmsp()?.apply {
                if (!interceptors.contains(this)) {
                    interceptors.add(this)
                }
            }
        }
        return interceptors
    }

    fun getOfflineInterceptor(): OfflineInterceptor? {
        if (offlineInterceptor == null) {
            // offlineBundleSetting takes precedence; if both sources give null, the lookup repeats
            // on each call.
            offlineInterceptor = offlineBundleSetting?.fiftyfiveeqdwsegw()
                ?: FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfiveeqdwsegw()
        }
        Logger2.log(
            logTag,
            "OfflineInterceptor is $offlineInterceptor"
        )
        return offlineInterceptor
    }


    fun isHookUrl(url: String): Boolean {
        // A non-null answer from offlineBundleSetting overrides the engine's.
        return offlineBundleSetting?.fiftyfiveorsomya(url)
            ?: FusionEngine.fiftyfiveuziuj().fiftyfivestdjkxznq().fiftyfiveorsomya(url)
    }


    companion object {
        /**
         * A mutable set that isCacheableMimeType extends with engine and resource types.
         */
        private val defaultMimeTypes = mutableSetOf<String>(
            "application/javascript",
            "application/ecmascript",
            "application/x-ecmascript",
            "application/x-javascript",
            "text/ecmascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.1",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/livescript",
            "text/x-ecmascript",
            "text/x-javascript",

            "image/gif",
            "image/jpeg",
            "image/png",
            "image/bmp",
            "image/webp",
            "image/tiff",
            "image/vnd.microsoft.icon",
            "image/x-icon",
            "text/css",

            "application/octet-stream",
        )
    }

    private val logTag = "FusionSettingSupervisor"
}
