/*
 * Maps a protocol identifier string to the HttpProtocol constant whose protocol text equals it
 * exactly.
 */
package unnamed

import java.io.IOException

@Throws(IOException::class)
fun parseProtocol(protocol: String): HttpProtocol {
    // Matching is exact string equality. Any unmatched string throws IOException instead of
    // returning null.
    return when (protocol) {
        HttpProtocol.HTTP_1_0.protocol -> HttpProtocol.HTTP_1_0
        HttpProtocol.HTTP_1_1.protocol -> HttpProtocol.HTTP_1_1
        HttpProtocol.H2_PRIOR_KNOWLEDGE.protocol -> HttpProtocol.H2_PRIOR_KNOWLEDGE
        HttpProtocol.HTTP_2.protocol -> HttpProtocol.HTTP_2
        HttpProtocol.SPDY_3.protocol -> HttpProtocol.SPDY_3
        HttpProtocol.QUIC.protocol -> HttpProtocol.QUIC
        else -> throw IOException("Unexpected protocol: $protocol")
    }
}
