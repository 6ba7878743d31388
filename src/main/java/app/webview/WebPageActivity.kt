/*
 * Builds one web view from the factory, places it beneath the layout's other children, and loads
 * the url parameter of the launching intent. The platform WebView's client and chrome callbacks
 * are adapted into a WebEventHandler chain whose last link, ErrorViewShower, reveals the error
 * view. Small wrapper classes convert the platform request, error, response and console objects
 * into the hybrid interfaces. Each wrapper exposes the platform object through getExtra. onDestroy
 * hands the view to WebViewReleaser and drops the reference.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.webhandler.WebEventHandler
import app.webview2.FusionWebViewFactory
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.peltelin.driver.R
import hybrid.common.WebResourceError
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import java.io.InputStream
import norvitra.ErrorViewWebClient
import session.Session
import webview.WebView2

/**
 * 网页：打开 unidriver://web?url=… 的 url；WebView 由 FusionWebViewFactory 创建，关闭时由 WebViewReleaser 释放。
 * 内核的回调经 ErrorViewWebClient 处理，主框架出错时显示错误页。
 */
class WebPageActivity : FragmentActivity() {

    /**
     * Set in onCreate and cleared in onDestroy once the view has been released.
     */
    private var webView: WebView2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)
        val view = FusionWebViewFactory().createView(this)
        webView = view
        // Index 0 puts the web view first among the root frame's children, so the later children
        // draw over it.
        findViewById<FrameLayout>(R.id.web_page_root).addView(view.getView(), 0,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Platform events reach this handler first; attachNext makes ErrorViewShower the next
        // link.
        val handler = ErrorViewWebClient(view, findViewById(R.id.web_indicator), FusionRuntimeInfo())
        handler.attachNext(ErrorViewShower(findViewById(R.id.web_error_view)))
        // The clients below expect the created view to be a platform WebView; the cast throws if
        // it is not.
        val engineView = view.getView() as WebView
        engineView.webViewClient = HandlerWebViewClient(view, handler)
        engineView.webChromeClient = HandlerChromeClient(view, handler)
        // Nothing loads when the intent has no data or no url parameter.
        intent.data?.getQueryParameter("url")?.let { engineView.loadUrl(it) }
    }

    override fun onDestroy() {
        val view = webView?.getView()
        // Uses the Fusion-specific release when the view is one; otherwise it releases it as a
        // plain WebView, or passes null.
        if (view is FusionWebView) {
            WebViewReleaser.releaseFusionWebView(view)
        } else {
            WebViewReleaser.releaseWebView(view as? WebView)
        }
        webView = null
        super.onDestroy()
    }

    /** 处理链的末端：主框架出错时显示错误页。 */
    private class ErrorViewShower(private val errorView: View) : WebEventHandler() {
        /**
         * Once shown, the error view is not hidden again anywhere in this activity.
         */
        override fun onReceivedRequestError(view: WebView2?, request: WebResourceRequest, error: WebResourceError) {
            errorView.visibility = View.VISIBLE
            super.onReceivedRequestError(view, request, error)
        }
    }

    /** 系统 WebView 的页面回调交给处理链。 */
    private class HandlerWebViewClient(private val webView: WebView2, private val handler: WebEventHandler) : WebViewClient() {
        /**
         * Only page-finished and the two error callbacks are forwarded; the other WebViewClient
         * callbacks keep their platform behaviour.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            handler.onPageFinished(webView, url)
        }

        override fun onReceivedError(view: WebView?, request: android.webkit.WebResourceRequest, error: android.webkit.WebResourceError) {
            // The chain receives the WebView2 wrapper and hybrid types instead of the platform
            // view and objects.
            handler.onReceivedRequestError(webView, Request(request), Error(error))
        }

        override fun onReceivedHttpError(view: WebView?, request: android.webkit.WebResourceRequest,
                                         errorResponse: android.webkit.WebResourceResponse) {
            handler.onReceivedHttpError(webView, Request(request), Response(errorResponse))
        }
    }

    /** 系统 WebView 的进度与控制台回调交给处理链。 */
    private class HandlerChromeClient(private val webView: WebView2, private val handler: WebEventHandler) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            handler.onProgressChanged(webView, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // The chain's answer becomes the platform's return value, which decides whether the
            // console message counts as handled.
            return handler.onConsoleMessage(Console(consoleMessage))
        }
    }

    /**
     * Parts with no platform counterpart return null; getExtra returns the wrapped platform
     * request.
     */
    private class Request(private val request: android.webkit.WebResourceRequest) : WebResourceRequest {
        override fun getUrl(): Uri? = request.url
        override fun getMethod(): String? = request.method
        override fun getRequestHeaders(): Map<String, String>? = request.requestHeaders
        override fun getAdditionalHeaders(): Map<String, String>? = null
        override fun getSession(): Session? = null
        override fun getBody(): String? = null
        override fun isRedirect(): Boolean = request.isRedirect
        override fun hasGesture(): Boolean = request.hasGesture()
        override fun isForMainFrame(): Boolean = request.isForMainFrame
        override fun getExtra(): Any? = request
    }

    /**
     * Exposes only the wrapped platform error, through getExtra.
     */
    private class Error(private val error: android.webkit.WebResourceError) : WebResourceError {
        override fun getExtra(): Any? = error
    }

    /**
     * Each getter and setter goes straight to the wrapped platform response, so the chain's
     * changes land on that object.
     */
    private class Response(private val response: android.webkit.WebResourceResponse) : WebResourceResponse2 {
        override fun setStatus(statusCode: Int, reasonPhrase: String) = response.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
        override fun getStatusCode(): Int = response.statusCode
        override fun getReasonPhrase(): String? = response.reasonPhrase
        override fun setResponseHeaders(headers: Map<String, String>?) { response.responseHeaders = headers }
        override fun getResponseHeaders(): Map<String, String>? = response.responseHeaders
        override fun setMimeType(mimeType: String?) { response.mimeType = mimeType }
        override fun getMimeType(): String? = response.mimeType
        override fun setEncoding(encoding: String?) { response.encoding = encoding }
        override fun getEncoding(): String? = response.encoding
        override fun setData(data: InputStream?) { response.data = data }
        override fun getData(): InputStream? = response.data
        override fun getExtra(): Any? = response
    }

    /**
     * Passes on only the platform message's text, source id and line number.
     */
    private class Console(private val message: ConsoleMessage) : IConsoleMessage {
        override fun message(): String = message.message()
        override fun sourceId(): String = message.sourceId()
        override fun lineNumber(): Int = message.lineNumber()
    }
}
