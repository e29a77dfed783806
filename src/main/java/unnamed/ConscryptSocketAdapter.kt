/*
 * Sets ALPN application protocols and reads the negotiated one on Conscrypt sockets, acting only
 * when Conscrypt recognizes the socket.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Other sockets are left untouched; session tickets are enabled before the protocol names
        // from TlsPlatform.protocolNames are set.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.protocolNames(protocols).toTypedArray())
        }
    }

    /**
     * A socket that is not Conscrypt always yields null, not an error.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isSupported(sslSocket)) {
        Conscrypt.getApplicationProtocol(sslSocket)
    } else {
        null
    }

    override fun isAvailable(): Boolean = ConscryptSupport.isSupported

    companion object {
        val factory = SocketAdapterFactory(1)
    }
}
