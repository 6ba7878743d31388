package hybrid.common

import android.net.Uri
import session.Session

@EngineBridge
interface WebResourceRequest : ExtraHolder {
    /**
     * Every object getter may return null, so callers must handle a missing URL, method, headers,
     * session or body.
     */
    fun getUrl(): Uri?
    fun getMethod(): String?
    fun getRequestHeaders(): Map<String, String>?
    fun getAdditionalHeaders(): Map<String, String>?
    fun getSession(): Session?
    fun getBody(): String?

    fun isRedirect(): Boolean

    /**
     * whether the request was explicitly requested by a user gesture.
     */
    fun hasGesture(): Boolean

    fun isForMainFrame(): Boolean
}
