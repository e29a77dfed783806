/*
 * Wraps a client call and its ResponseData as an HttpResponse, taking status, version, timings,
 * headers and coroutine context straight from the response data.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import io.ktor.http.Headers
import io.ktor.client.call.HttpClientCall

class ApiResponse(call: HttpClientCall, responseData: ResponseData) :
    HttpResponse() {
    override val call: HttpClientCall = call

    /**
     * The body is used only when it is already a ByteReadChannel. Any other body type reads as an
     * empty channel.
     */
    @OptIn(InternalAPI::class)
    override val rawContent: ByteReadChannel =
        responseData.responseBody as? ByteReadChannel ?: ByteReadChannel.Empty
    override val status: HttpStatusCode = responseData.status
    override val version: HttpProtocolVersion = responseData.version
    override val requestTime: GMTDate = responseData.requestTime
    override val responseTime: GMTDate = responseData.responseTime
    override val headers: Headers = responseData.headers

    override val coroutineContext: CoroutineContext = responseData.callContext

}
