package delegate

import webview.WebView2

/**
 * 页面加载进度的回调，放在 WebView 的附加数据 "webDelegate" 中
 */
interface WebDelegate {
    fun progressStarted()

    fun progressFinished(webView: WebView2?)
}
