/*
 * Adapts Bouncy Castle JSSE sockets for ALPN: it accepts only BCSSLSocket instances, reports
 * support from JsseSupport, reads the negotiated protocol and writes the offered protocol names
 * into the socket parameters.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BcAlpnProvider : SocketAdapter {
  override fun isApplicableSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun isSupported(): Boolean = JsseSupport.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
    // An empty protocol means none was negotiated.
    return when (applicationProtocol) {
      null, "" -> null
      else -> applicationProtocol
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (isApplicableSocket(sslSocket)) {
      (sslSocket as BCSSLSocket).apply {
        // The parameters are read, changed and set back, so the new ALPN list takes effect on the
        // socket.
        val params = parameters
        params.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
        this.parameters = params
      }
    }
  }

  companion object
}
