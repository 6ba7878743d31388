package hybrid.common

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * A client-certificate request for getHost() and getPort(), answered through proceed, ignore or
 * cancel.
 */
interface ClientCertRequest2 : ExtraHolder {
    /**
     * Callback method to indicate that the given private key and certificate chain should be
     * used for authentication.
     */
    fun proceed(pk: PrivateKey?, chain: Array<X509Certificate?>?)

    /**
     * Callback method to indicate that the request should be ignored.
     */
    fun ignore()

    /**
     * Callback method to indicate that the request should be cancelled.
     */
    fun cancel()

    /**
     * The array and each of its entries may be null.
     */
    fun getKeyTypes(): Array<String?>?

    /**
     * Returns the distinguished names of the authorities that the client
     * certificate should be signed with.
     */
    fun getPrincipals(): Array<Principal?>?

    fun getHost(): String?

    fun getPort(): Int

}
