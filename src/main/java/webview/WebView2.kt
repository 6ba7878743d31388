/*
 * Declares an engine-independent web view: its context, first-loaded address, Android view, keyed
 * extra data and an optional invoker that evaluates script strings.
 */
package webview

import android.content.Context
import android.view.View

/**
 * 与内核无关的 WebView：系统 WebView 或其他内核的实现都以此类型在各处理器间传递
 */
interface WebView2 {
    /** 所在页面的 Context。 */
    val activity: Context?

    /** 首次加载的地址（重定向前）。 */
    val originalUrl: String?

    fun getView(): View

    fun getExtraData(key: String): Any?

    fun getBridgeInvoker(): BridgeInvoker?

    interface BridgeInvoker {
        fun evaluate(script: String)
    }
}
