/*
 * Builds a TLS SSLContext whose only trust manager is a PinnedTrustManager made from one
 * certificate parsed from PEM text, and exposes that context's socket factory. The constructor
 * does all of this work, so both fields are fixed once it returns.
 */
package security.tls;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSslFactory {

    public final PinnedTrustManager trustManager;
    public final SSLSocketFactory socketFactory;

    public PinnedSslFactory(String certificatePEM)
        throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // 解析并保存证书
        final X509Certificate certificate = parseCertificate(certificatePEM);

        trustManager = new PinnedTrustManager(certificate);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null key managers means no client certificate is offered. Passing a null
        // SecureRandom makes the context use its default source of randomness.
        sslContext.init(null, new TrustManager[]{ trustManager }, null);

        socketFactory = sslContext.getSocketFactory();
    }

    public static X509Certificate parseCertificate(String certificate) {
        X509Certificate x509Certificate = null;
        // Null or blank text returns null without parsing. A parse failure is caught and also
        // returns null, so the constructor can receive a null certificate.
        if (certificate == null || certificate.trim().isEmpty()) {
            return null;
        }

        InputStream caInput = new ByteArrayInputStream(certificate.getBytes());

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            //解析 X.509 证书
            x509Certificate = (X509Certificate) certFactory.generateCertificate(caInput);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                caInput.close();
            } catch (Throwable exc) {

            }
        }

        return x509Certificate;
    }

    public SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

}
