/*
 * Adapts an optional platform WebResourceResponse to the WebResourceResponse2 interface, passing
 * each read and write straight to the wrapped response, so the setters change that response
 * itself. When no response is wrapped, the getters return null and the setters are silently
 * dropped. Accessors for status, reason phrase and headers carry the Lollipop requirement of the
 * platform calls they use.
 */
package hybrid.webview

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.common.WebResourceResponse2
import java.io.InputStream

internal class WebResourceResponseWrapper(val response: WebResourceResponse?): WebResourceResponse2 {
    override fun setData(data: InputStream?) {
        response?.data = data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return response?.reasonPhrase
    }

    override fun setEncoding(encoding: String?) {
        response?.encoding = encoding
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String,String>? {
        return response?.responseHeaders
    }

    override fun getEncoding(): String? {
        return response?.encoding
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
        response?.responseHeaders = headers
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // Status code and reason phrase go through the platform's combined setter, so both change
        // in a single call.
        response?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun setMimeType(mimeType: String?) {
        response?.mimeType = mimeType
    }

    override fun getExtra(): Any? {
        return response
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // As with the port in the certificate wrapper, a missing response yields -1 rather than
        // null.
        return response?.statusCode
            ?: -1
    }

    override fun getData(): InputStream? {
        return response?.data
    }

    override fun getMimeType(): String? {
        return response?.mimeType
    }

}
