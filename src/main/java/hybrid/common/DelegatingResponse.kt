/*
 * Forwards each WebResourceResponse2 call it implements, setters included, straight to the wrapped
 * response and holds no state itself, so a value set through the wrapper reads back from the
 * delegate.
 */
package hybrid.common

import java.io.InputStream

class DelegatingResponse(private val delegate: WebResourceResponse2) : WebResourceResponse2 {
    override fun setStatus(statusCode: Int, reasonPhrase: String) = delegate.setStatus(statusCode, reasonPhrase)

    override fun setResponseHeaders(headers: Map<String, String>?) = delegate.setResponseHeaders(headers)

    override fun setMimeType(mimeType: String?) {delegate.setMimeType(mimeType) }

    override fun getResponseHeaders(): Map<String, String>? = delegate.getResponseHeaders()

    override fun getExtra(): Any? = delegate.getExtra()

    /**
     * The wrapper keeps no reference to the stream, so getData later returns what the delegate
     * stored.
     */
    override fun setData(data: InputStream?) = delegate.setData(data)

    override fun getEncoding(): String?  = delegate.getEncoding()

    override fun getReasonPhrase(): String?  = delegate.getReasonPhrase()

    override fun getMimeType(): String?  = delegate.getMimeType()

    override fun getData(): InputStream? = delegate.getData()

    override fun getStatusCode(): Int = delegate.getStatusCode()

    override fun setEncoding(encoding: String?)  = delegate.setEncoding(encoding)

}
