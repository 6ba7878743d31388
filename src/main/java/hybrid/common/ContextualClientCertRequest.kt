/*
 * Wraps an existing ClientCertRequest2 and answers each query about the request, such as host,
 * port, principals and key types, by asking the wrapped delegate.
 */
package hybrid.common

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ContextualClientCertRequest(
    private val delegate: ClientCertRequest2,
    context: Context
) : ClientCertRequest2 {
    override fun getExtra(): Any? = delegate.getExtra()

    override fun getPrincipals(): Array<Principal?>? = delegate.getPrincipals()

    override fun getKeyTypes(): Array<String?>? = delegate.getKeyTypes()

    override fun getHost(): String? = delegate.getHost()

    override fun getPort(): Int = delegate.getPort()

    /**
     * Hands the chosen key and chain to the delegate as given, nulls included, so the delegate
     * decides how the request completes.
     */
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        delegate.proceed(privateKey, chain)
    }

    override fun ignore() {
        delegate.ignore()
    }

    override fun cancel() {
        delegate.cancel()
    }
}
