/*
 * Adapts an optional platform ClientCertRequest to the ClientCertRequest2 interface by forwarding
 * each call to the wrapped request. When no request is wrapped, the getters return null and
 * cancel, ignore and proceed do nothing.
 */
package hybrid.webview

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import hybrid.common.ClientCertRequest2
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class ClientCertRequestWrapper(val request: ClientCertRequest?): ClientCertRequest2 {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int {
        // With no request wrapped, the port is reported as -1, because the interface returns a
        // non-null Int.
        return request?.port
            ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        request?.cancel()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? {
        return request?.host
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPrincipals(): Array<Principal?>? {
        return request?.principals
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        request?.ignore()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        request?.proceed(privateKey, chain)
    }

    override fun getExtra(): Any? {
        // Hands back the raw platform request, which may be null, for callers that need the
        // underlying object.
        return request
    }

    override fun getKeyTypes(): Array<String?>? {
        return request?.keyTypes
    }
}
