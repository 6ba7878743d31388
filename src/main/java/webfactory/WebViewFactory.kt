package webfactory

import android.content.Context
import webview.WebView2

/**
 * Builds the web view a page shows.
 */
interface WebViewFactory {
    fun createView(context: Context): WebView2
}
