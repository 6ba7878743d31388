/*
 * Defines an abstract base for chained WebView event handlers: by default each callback forwards
 * its arguments unchanged to the handler stored in next. A subclass overrides only the callbacks
 * it cares about and ends the walk for that event by not delegating. Boolean callbacks fall back
 * to a fixed answer at the tail, and response callbacks fall back to null. The only shared state
 * is the next link, which attachNext sets.
 */
package app.webhandler

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.common.JsPromptResult
import hybrid.common.JsResult
import hybrid.common.FileChooserParams
import hybrid.common.ValueCallback
import hybrid.common.WebResourceError
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import webapi.RenderProcessGoneDetail
import webview.WebView2

// Link in a chain of handlers; every callback not handled here is passed on to the next one.
abstract class WebEventHandler {

    @JvmField
    val TAG = "FunctionItem"
    /**
     * Null marks the tail of the chain, and every forwarding method below then returns its default
     * instead.
     */
    var next:WebEventHandler? = null

    /**
     * Replaces any earlier link, so a second call on the same handler cuts off the first successor
     * and everything after it.
     */
    fun attachNext(next: WebEventHandler) {
        this.next = next
    }

    open fun onProgressChanged(view: WebView2?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }
    open fun onJsPrompt(
        view: WebView2?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ) : Boolean {
        // Unlike the other Boolean callbacks, the tail answers true here, so a prompt no handler
        // claims is still reported as handled while this class leaves result untouched.
        return next?.onJsPrompt(view, url, message, defaultValue, result) ?: true
    }
    open fun openFileChooser(
        filePathCallback: ValueCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {
        next?.openFileChooser(filePathCallback, acceptType, capture)
    }
    open fun shouldOverrideUrlLoadingByUrl(view: WebView2?, url: String?) : Boolean {
        // False at the tail reports that no handler took over this load.
        return next?.shouldOverrideUrlLoadingByUrl(view, url) ?: false
    }
    open fun onJsAlert(
        view: WebView2?,
        url: String?,
        message: String?,
        result: JsResult
    ) : Boolean {
        return next?.onJsAlert(view, url, message, result) ?: false
    }
    open fun shouldInterceptRequest(
        view: WebView2?,
        request: WebResourceRequest?
    ) : WebResourceResponse2? {
        // Null at the tail means no handler supplied a response for this request.
        return next?.shouldInterceptRequest(view, request)
    }
    open fun shouldInterceptUrl(view: WebView2?, url: String?) : WebResourceResponse2? {
        return next?.shouldInterceptUrl(view, url)
    }
    open fun onShowFileChooser(
        webView: WebView2?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) : Boolean {
        // A handler returning true takes charge of filePathCallback; at the tail this class
        // returns false and never invokes the callback.
        return next?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
    }

    open fun onConsoleMessage(consoleMessage: IConsoleMessage?) : Boolean {
        return next?.onConsoleMessage(consoleMessage) ?: false
    }
    open fun shouldOverrideUrlLoading(
        view: WebView2?,
        request: WebResourceRequest
    ) : Boolean {
        return next?.shouldOverrideUrlLoading(view, request) ?: false
    }
    open fun onJsConfirm(
        view: WebView2?,
        url: String?,
        message: String?,
        result: JsResult
    ) : Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }
    open fun onPageFinished(view: WebView2?, url: String?) {
        next?.onPageFinished(view, url)
    }
    open fun onReceivedRequestError(
        view: WebView2?,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        next?.onReceivedRequestError(view, request, error)
    }
    open fun onLoadResource(view: WebView2?, url: String?) {
        next?.onLoadResource(view, url)
    }
    open fun onPageStarted(view: WebView2?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }
    open fun onReceivedTitle(view: WebView2?, title: String?) {
        next?.onReceivedTitle(view, title)
    }
    open fun onReceivedError(
        view: WebView2?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }
    open fun onReceivedHttpError(
        view: WebView2?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse2
    ) {
        next?.onReceivedHttpError(view, request, errorResponse)
    }
    /**
     * False at the tail reports that no handler dealt with the lost render process.
     */
    open fun onRenderProcessGone(view: WebView2?, detail: RenderProcessGoneDetail) : Boolean {
        return next?.onRenderProcessGone(view, detail) ?: false
    }
}
