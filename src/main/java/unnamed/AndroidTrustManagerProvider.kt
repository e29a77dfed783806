/*
 * Adapts OkHttp's Platform to Android: it chooses TLS socket adapters, answers cleartext queries
 * from the system NetworkSecurityPolicy, and builds certificate chain cleaners from
 * X509TrustManagerExtensions. The adapter list is fixed once in init. After that, protocol lookup
 * and TLS setup go to the first adapter whose matchesSocket accepts the socket. If none accepts
 * it, they return null or do nothing.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform

class AndroidTrustManagerProvider : Platform() {
    /**
     * The order matters: when several adapters match one socket, the earlier entry wins.
     */
    val providers: List<SocketAdapter>

    init {
        val list = listOfNotNull(
            if (AndroidSocketAdapter.isSupported()) AndroidSocketAdapter() else null,
            LazySocketAdapterSelector(DefaultAdapterFactories.factory),
            LazySocketAdapterSelector(ConscryptSocketAdapter.checker),
            LazySocketAdapterSelector(BcAlpnProvider.companion)
        )

        // Unsupported adapters are dropped here, so later lookups only check matchesSocket.
        providers = list.filter { it.isSupported() }
    }

    companion object {
        /**
         * True only on Android at API level 29 (Q) or higher.
         */
        val isSupported = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // Not every trust manager can be wrapped; fall back to the default cleaner then.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return extensions?.let { extensions ->
            ExtensionsChainCleaner(trustManager, extensions)
        } ?: super.buildCertificateChainCleaner(trustManager)
    }

    /**
     * The answer is per hostname, taken from the app's network security configuration.
     */
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        providers.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        providers.firstOrNull { it.matchesSocket(sslSocket) }?.configureTls(sslSocket, hostname, protocols)
    }
}
