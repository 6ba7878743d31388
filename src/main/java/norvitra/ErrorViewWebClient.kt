/*
 * Drives a page's loading indicator and its error and console reporting. Progress below 100 shows
 * and advances the indicator and notifies the WebDelegate stored on the view under "webDelegate".
 * Reaching 100 hides and resets the indicator, finishes the delegate and, once per client,
 * schedules the checker stored under "whiteChecker" to run one second later. On page finish,
 * injected script reports DOM readiness to a page-side whiteCheck object. Console messages and
 * HTTP errors go to WebLogReporter, while request errors reach the base handler only for
 * main-frame requests.
 */
package norvitra

import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.RequiresApi
import app.webhandler.WebEventHandler
import log.Logger2
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import hybrid.common.WebResourceError
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import indicator.WebIndicator
import webview.WebView2
import delegate.WebDelegate
import report.WebLogReporter
import thread.ThreadHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class ErrorViewWebClient(private val webView: WebView2?, private val webIndicator: WebIndicator, private val fusionRuntimeInfo: FusionRuntimeInfo) : WebEventHandler() {


    private val errorTag = "ErrorViewItem"

    // the white-screen check is scheduled only once per client
    private val isChecked = AtomicBoolean(false)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(webView: WebView2?, newProgress: Int) {
        // The delegate is optional: without a WebDelegate under this key, the delegate calls are
        // skipped but the indicator still updates.
        val webDelegate = webView?.getExtraData("webDelegate") as? WebDelegate
        if (newProgress < 100) {
            webIndicator.setVisibility(VISIBLE)
            webIndicator.setProgress(newProgress)
            webDelegate?.progressStarted()
            Logger2.log(errorTag, "onProgressChanged " + newProgress)
        } else {
            webIndicator.setVisibility(GONE)
            webIndicator.reset()
            webDelegate?.progressFinished(webView)

            // The flag is set before the null test, so a first completion with a null view still
            // uses up the single check.
            if (isChecked.compareAndSet(false, true) && webView != null) {
                // The URL is captured when progress reaches 100, so the delayed check gets that
                // page's URL even if the view navigates during the delay.
                val originalUrl: String? = webView.originalUrl
                ThreadHelper.postDelayed({
                    // The checker is looked up when the task runs, so one attached within the
                    // delay is still used; if there is none, nothing is checked.
                    val checker = webView.getExtraData("whiteChecker") as? WhiteCheckUtil
                    Logger2.log("WhiteCheckUtil", checker.toString())
                    checker?.check(webView, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, originalUrl, fusionRuntimeInfo)
                }, 1000, TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(webView, newProgress)
    }

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        try {
            if (consoleMessage != null)
                webView?.let {
                    WebLogReporter.logConsole(it, consoleMessage);
                }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPageFinished(webView: WebView2?, url: String?) {
        // domcontentloaded
        Logger2.log("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // A listener added after DOMContentLoaded has fired would never run, so an already
        // complete document triggers the callback immediately.
        webView?.getBridgeInvoker()?.evaluate("javascript:" +
                "function onExportPageLoaded() { " +
                "whiteCheck.onDomContentLoaded(); }" +
                "if (document.readyState === 'complete') { " +
                "onExportPageLoaded(); " +
                "} else { " +
                "document.addEventListener(" +
                "'DOMContentLoaded'," +
                " function () { " +
                "onExportPageLoaded(); }, false); }");
        super.onPageFinished(webView, url)
    }

    override fun onReceivedRequestError(webView: WebView2?, request: WebResourceRequest, error: WebResourceError) {
        Logger2.logMessage("${javaClass.name}  onReceivedError ${request.getUrl()}")
        webIndicator.setVisibility(GONE)
        // Subresource failures only log and hide the indicator, and they are not passed to the
        // base handler.
        if (request.isForMainFrame()) {
            super.onReceivedRequestError(webView, request, error)
        }
    }

    override fun onReceivedHttpError(webView: WebView2?, request: WebResourceRequest, errorResponse: WebResourceResponse2) {
        // An exception from reporting is caught here so that the base handler call below still
        // runs.
        try {
            webView?.let {
                WebLogReporter.logHttpError(it, request, errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onReceivedHttpError(webView, request, errorResponse)
    }
}
