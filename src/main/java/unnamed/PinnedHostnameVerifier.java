/*
 * Accepts a TLS session only if the first peer certificate matches the host name according to
 * HostnameChecker; a mismatch is logged and rejected.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostName, SSLSession session) {
        try {
            // Index 0 is the peer's own leaf certificate.
            final X509Certificate cert = (X509Certificate)session.getPeerCertificates()[0];
            cert.getSubjectDN().getName();
            // throws SSLException when the certificate does not match the host
            HostnameChecker.verify(hostName, cert);
            return true;
        } catch (SSLException e) {
            BetEventSender.log("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
