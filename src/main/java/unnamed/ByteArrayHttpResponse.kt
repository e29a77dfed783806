/*
 * Wraps a response whose body is already read into a byte array. It copies status, version, times
 * and headers from origin so the body can be served again.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import io.ktor.http.Headers

/**
 * A response that keeps the metadata of [origin] and serves the fully read [body].
 */
internal class ByteArrayHttpResponse(
    override val call: HttpClientCall,
    private val body: ByteArray,
    origin: AbstractHttpResponse
) : AbstractHttpResponse() {
    override val status: HttpStatusCode = origin.status
    override val version: HttpProtocolVersion = origin.version
    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime
    override val headers: Headers = origin.headers
    /**
     * Adding a new Job replaces the origin's job in this context, so this response gets its own
     * job.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + Job()

    /**
     * Each read builds a fresh channel over the same bytes, so the body can be read more than
     * once.
     */
    override val rawContent: ByteReadChannel get() = ByteReadChannel(body)
}
