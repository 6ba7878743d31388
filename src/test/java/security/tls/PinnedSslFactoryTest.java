/*
 * Checks that text which is not a PEM certificate parses to null instead of throwing.
 */
package security.tls;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinnedSslFactoryTest {

    @Test
    public void pinnedCertificateRejectsText() {
        assertNull(PinnedSslFactory.parseCertificate("not a pem"));
    }
}
