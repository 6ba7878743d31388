/*
 * Answers each WebResourceRequest call by forwarding it unchanged to the wrapped request, holding
 * no state of its own, so results always match the delegate.
 */
package hybrid.common

import android.net.Uri
import session.Session

class DelegatingRequest(private val delegate: WebResourceRequest) : WebResourceRequest {
    override fun getMethod(): String? = delegate.getMethod()

    override fun getRequestHeaders(): Map<String, String>? = delegate.getRequestHeaders()

    override fun getAdditionalHeaders(): Map<String, String>? = delegate.getAdditionalHeaders()

    override fun getSession(): Session? = delegate.getSession()

    override fun getBody(): String? = delegate.getBody()

    override fun isForMainFrame(): Boolean = delegate.isForMainFrame()

    override fun hasGesture(): Boolean = delegate.hasGesture()

    override fun getUrl(): Uri? = delegate.getUrl()

    override fun isRedirect(): Boolean = delegate.isRedirect()

    /**
     * The extra is the delegate's own attached object, not one belonging to the wrapper.
     */
    override fun getExtra(): Any? = delegate.getExtra()
}
