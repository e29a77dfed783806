/*
 * Wraps an existing HTTP client call, reusing its request and response metadata while the body is
 * read from the supplied content channel.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel as ByteReadContent
import io.ktor.client.call.HttpClientCall

class ContentCallWrapper(
    client: CallClient,
    content: ByteReadContent,
    originCall: HttpClientCall,
) : HttpClientCall(client) {

    init {
        request = OutgoingRequest(this, originCall.request)
        response = ContentResponse(this, content, originCall.response)
    }
}
