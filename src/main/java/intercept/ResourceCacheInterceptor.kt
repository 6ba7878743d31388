/*
 * Serves WebView requests from cache when possible: a GET whose URL the settings supervisor marks
 * cacheable is tried against loadCacheResponse, then the supervisor's offline interceptors, and
 * the outcome is recorded in the runtime info as a hit or miss. Anything not served, including any
 * thrown failure, falls back to the base handler's default.
 */
package intercept

import android.content.Context
import app.hybrid.setting.FusionSettingSupervisor
import app.webhandler.WebEventHandler
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import java.util.Locale
import log.Logger2
import webview.WebView2

internal class ResourceCacheInterceptor(
    private val context: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : WebEventHandler() {
    private val TAG = "ResourceCacheItem"

    override fun shouldInterceptRequest(
        view: WebView2?,
        request: WebResourceRequest?
    ): WebResourceResponse2? {
        Logger2.log(TAG, "shouldInterceptRequest enter ... ,url is " + request?.url?.toString())
        try {
            var url = request?.url?.toString()
            // A null request yields a null method, so the GET check fails and no lookup happens.
            val method = request?.method?.uppercase(Locale.getDefault())
            // Non-GET or non-cacheable requests skip the lookup but still count as a miss when
            // their URL is known.
            if ("GET" == method && context.isCacheableUrl(view, url)) {
                val headers = request?.requestHeaders
                if (url != null) {
                    // load cache directly,
                    var response: WebResourceResponse2? = loadCacheResponse(
                        url, headers, view?.activity
                    )
                    if (response == null && context.offlineInterceptors
                            ?.isNotEmpty() == true
                    ) {
                        // Every interceptor runs even after one answers, so the last non-null
                        // response wins: with A returning r1, B null and C r2, r2 is served.
                        context.offlineInterceptors?.forEach {
                            val cachedResp: WebResourceResponse2? =
                                it.interceptRequest(view, request)
                            if (cachedResp != null) {
                                response = cachedResp
                            }
                        }
                    }
                    // Exactly one hit or miss is recorded per looked-up request, however many
                    // interceptors were tried.
                    if (response != null) {
                        fusionRuntimeInfo.recordCacheHit(url)
                    } else {
                        fusionRuntimeInfo.recordCacheMiss(url)
                    }
                    if (response != null) {
                        return response
                    }
                }
            } else if (url != null) {
                fusionRuntimeInfo.recordCacheMiss(url)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // if can not read cache response,
        // fall back to the default handling.
        return super.shouldInterceptRequest(view, request)
    }

    private fun loadCacheResponse(
        originUrl: String?,
        headers: Map<String, String>?,
        context: Context?
    ): WebResourceResponse2? {
        return null
    }

    companion object {
        private var EXCEPTION_COUNT = 0;

    }
}
