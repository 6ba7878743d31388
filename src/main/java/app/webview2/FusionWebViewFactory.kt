/*
 * Supplies WebView2 instances. It reuses one from WebViewPool when the pool has one, and otherwise
 * builds a FusionBaseWebView on a MutableContextWrapper whose base context can later be swapped.
 */
package app.webview2

import android.content.Context
import android.content.MutableContextWrapper
import log.Logger2
import com.didi.onehybrid.android.core.FusionBaseWebView
import webpool.WebViewPool
import webview.WebView2
import webfactory.WebViewFactory

open class FusionWebViewFactory : WebViewFactory {
    private val tag = "FusionWebViewFactory"
    override fun createView(context: Context): WebView2 {
        val view = WebViewPool.pool.acquire()
        // a pooled view is rebound to the caller's context
        val wrapper = (view?.getView()?.context as? MutableContextWrapper)
        // Skipped when no view was pooled or its context is not a MutableContextWrapper.
        wrapper?.baseContext = context
        Logger2.debug(tag, "web pool is hit ${view != null}")

        return view ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
