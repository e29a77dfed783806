/*
 * Wraps a SocketAdapterFactory and creates the real adapter on the first TLS call whose socket the
 * factory supports. Both TLS methods share one lazily set adapter, guarded by the object's lock.
 * While no socket has been supported, those calls do nothing and getSelectedProtocol returns null.
 */
package unnamed

import javax.net.ssl.SSLSocket

/**
 * Lazily initializes itself using the [socketAdapterFactory].
 */
class LazySocketAdapterSelector(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {

    private var selectedAdapter: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket) = socketAdapterFactory.isSupported(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        synchronized(this) {
            // The first supported socket fixes the adapter, and later sockets reuse it without
            // calling create again.
            if (selectedAdapter == null && socketAdapterFactory.isSupported(sslSocket)) {
                selectedAdapter = socketAdapterFactory.create(sslSocket)
            }

            return@synchronized selectedAdapter
        }?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        synchronized(this) {
            if (selectedAdapter == null && socketAdapterFactory.isSupported(sslSocket)) {
                selectedAdapter = socketAdapterFactory.create(sslSocket)
            }

            return@synchronized selectedAdapter
        }?.configureTls(sslSocket, hostName, protocols)
    }

    /**
     * Always reports true, whether or not an adapter has been created.
     */
    override fun isNegotiationSupported(): Boolean = true

}
