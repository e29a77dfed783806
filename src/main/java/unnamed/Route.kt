/*
 * Route is a value type: it is equal to another Route when the address, proxy and socket address
 * all match.
 */
package unnamed

import java.net.InetSocketAddress
import okhttp3.Address
import java.net.Proxy

/**
 * The proxy and socket address used by a connection to reach an [Address].
 */
class Route(
    val address: Address,
    val proxy: Proxy,
    val socketAddress: InetSocketAddress
) {

    override fun equals(other: Any?): Boolean {
        return other is Route &&
            other.address == address &&
            other.proxy == proxy &&
            other.socketAddress == socketAddress
    }

    /**
     * Combines the same three fields that equals compares, starting from 17 and multiplying by 31,
     * so equal routes hash alike.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the socket address is shown, so routes that differ in address or proxy print the
        // same.
        return "Route{$socketAddress}"
    }
}
