/*
 * Cleans an OkHttp certificate chain by handing it to the platform's X509TrustManagerExtensions,
 * which returns the chain it verified for the hostname. A CertificateException from that check is
 * rethrown as an SSLPeerUnverifiedException, with the original kept as its cause. Equality and
 * hash both follow the wrapped trust manager's identity.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions

import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

internal class TrustManagerChainCleaner(
    private val trustManager: X509TrustManager, private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun equals(other: Any?): Boolean {
        // Uses reference identity on the trust manager, to match identityHashCode in hashCode.
        return other is TrustManagerChainCleaner && other.trustManager === trustManager
    }

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val certificatesArray = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always passed as the fixed string "RSA", whatever the chain's key
            // type.
            @Suppress("SpellCheckingInspection") return x509TrustManagerExtensions.checkServerTrusted(
                certificatesArray, "RSA", hostname
            )
        } catch (e: CertificateException) {
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception
        }
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
