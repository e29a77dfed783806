/*
 * Describes an HTTP response that subclasses supply, with its status, headers, request details and
 * body, and runs as a coroutine scope.
 */
package unnamed

import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel as ByteReadContent
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

public abstract class AbstractHttpResponse : HttpMessage, CoroutineScope {
    public abstract fun getStatus(): HttpStatusCode

    public abstract fun getHeaders(): Headers

    public abstract fun getRequestInfo(): ByteReadContent

    public abstract fun getRequest(): ByteReadChannel

    public abstract fun getOriginalRequest(): ByteReadChannel

    public abstract fun getBody(): HttpBody

    /**
     * Final, so every subclass gives the same text form, built from the request info's URL and the
     * body's own string form.
     */
    final override fun toString(): String = "HttpResponse[${getRequestInfo().request.url}, ${getBody()}]"
}
