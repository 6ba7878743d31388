/*
 * Formats a web page's console messages and HTTP error responses into single lines for the hybrid
 * page log, each tagged with the page's original URL.
 */
package report

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import log.Logger2
import webview.WebView2

/**
 * 网页的控制台输出与 HTTP 错误写入混合页面日志，带上页面地址
 */
object WebLogReporter {
    private const val TAG = "WebLogReporter"

    @JvmStatic
    fun logConsole(webView: WebView2, consoleMessage: IConsoleMessage) {
        // The line reads: console, source:line, the message, then page=url.
        Logger2.log(TAG, "console ${consoleMessage.sourceId()}:${consoleMessage.lineNumber()} " +
                "${consoleMessage.message()} page=${webView.originalUrl}")
    }

    @JvmStatic
    fun logHttpError(webView: WebView2, request: WebResourceRequest, errorResponse: WebResourceResponse2) {
        // The line holds the status code, reason phrase, request url and page url.
        Logger2.log(TAG, "http ${errorResponse.getStatusCode()} ${errorResponse.getReasonPhrase()} " +
                "url=${request.getUrl()} page=${webView.originalUrl}")
    }
}
