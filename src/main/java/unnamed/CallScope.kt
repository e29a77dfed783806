/*
 * Adapts a Ktor HttpClientCall and a RequestData to ClientRequest: method, headers, url and body
 * are read from the data once, at construction, while the coroutine context is read from the call
 * each time.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import io.ktor.client.call.HttpClientCall

internal class CallScope(
    private val call: HttpClientCall,
    data: RequestData
) : ClientRequest {
    override val method: RequestMethod = data.method

    override val headers: RequestHeaders = data.headers

    override val url: RequestUrl = data.url

    override val body: RequestContent = data.body

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
