/*
 * Checks that a host's peer certificate chain matches a configured pin, and throws when pins apply
 * to the host but none matches. Equality and hashing take in both the pin set and the chain
 * cleaner, and DEFAULT holds no pins.
 */
package unnamed
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.CertificatePinner.Pin

import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class CertificatePinner internal constructor(
    private val pins: Set<Pin>,

    private val certificateChainCleaner: CertificateChainCleaner?
) {
    fun check(hostname: String, cleanedPeerCertificatesFn: () -> List<X509Certificate>) {
        val matchingPins = pins.filter { it.matchesHostname(hostname) }
        // A host with no matching pin passes before the certificate function is ever called, so
        // the chain is never built for it.
        if (matchingPins.isEmpty()) return

        val peerCertificates = cleanedPeerCertificatesFn()
        for (peerCertificate in peerCertificates) {
            for (pin in matchingPins) {
                // One match between any peer certificate and any pin for this host is enough to
                // accept the chain.
                if (pin.matchesCertificate(peerCertificate)) return
            }
        }
        throw SSLPeerUnverifiedException("Certificate pinning failure for $hostname")
    }

    override fun equals(other: Any?): Boolean {
        return other is CertificatePinner &&
            other.pins == pins &&
            other.certificateChainCleaner == certificateChainCleaner
    }

    override fun hashCode(): Int {
        return (pins.hashCode() + 1517) * 41 + (certificateChainCleaner?.hashCode() ?: 0)
    }

    companion object {

        val DEFAULT = CertificatePinner(
            pins = ArrayList<Pin>().toSet(),
            certificateChainCleaner = null
        )
    }
}
