package webpool

import androidx.core.util.Pools
import webview.WebView2

/**
 * Web views kept ready for reuse; acquire gives null when none is kept.
 */
object WebViewPool {
    @JvmField
    val pool = Pools.SynchronizedPool<WebView2>(2)
}
