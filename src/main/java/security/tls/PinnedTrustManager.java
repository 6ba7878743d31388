/*
 * An X509 trust manager that accepts a chain only if it contains a certificate equal to the pinned
 * one and that certificate is within its validity dates; authType is ignored, and client checks
 * use the same test.
 */
package security.tls;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain holds the pinned certificate. A null pin trusts nothing.
 */
public class PinnedTrustManager implements X509TrustManager {

    public final X509Certificate pinned;

    public PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkServerTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned != null && chain != null) {
            for (X509Certificate certificate : chain) {
                if (pinned.equals(certificate)) {
                    // An expired or not-yet-valid pinned certificate throws here and rejects the
                    // chain even though it matched.
                    certificate.checkValidity();
                    return;
                }
            }
        }
        // Reached for a null pin, a null chain or no match.
        throw new CertificateException("certificate not pinned");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}
