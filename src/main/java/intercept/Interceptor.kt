/*
 * Declares a chain-style interception contract: an implementation reads the current request from a
 * Chain and returns a response, possibly one produced by calling proceed.
 */
package intercept

import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import java.io.IOException
import webresource.IWebResourceRequest
import webresource.IWebResourceResponse
import webview.WebView2

interface Interceptor {
    /**
     * The null default lets implementers override only intercept, in which case this older hook
     * supplies no response.
     */
    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse", ReplaceWith("intercept(chain: Chain)"), DeprecationLevel.WARNING)
    fun interceptRequest(view: WebView2?, resourceRequest: WebResourceRequest?): WebResourceResponse2? = null

    @Throws(IOException::class)
    fun intercept(chain: Chain): IWebResourceResponse?

    interface Chain {
        fun request(): IWebResourceRequest

        @Throws(Exception::class)
        fun proceed(request: IWebResourceRequest): IWebResourceResponse?
    }
}
