package unnamed
import io.ktor.http.content.OutgoingContent

class HttpEngineException : IllegalStateException {
    // variant only tells call sites apart; the message is used as given
    constructor(message: String, variant: Int) : super(message)
    /**
     * The message names the body's runtime class, which identifies the unsupported body type on
     * failure.
     */
    constructor(content: OutgoingContent) : super("Failed to write body: " + content::class)
    constructor(urlString: String, cause: Throwable) : super("Fail to parse url: $urlString", cause)
    constructor(cause: Throwable) : super(cause)
}
