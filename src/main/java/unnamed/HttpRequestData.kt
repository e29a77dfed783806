package unnamed

import io.ktor.http.Headers

public class HttpRequestData(
    /**
     * Request URL
     */
    public val url: Url,
    /**
     * Request HTTP method
     */
    public val method: HttpMethod,
    /**
     * Request Headers
     */
    public val headers: Headers,

    /**
     * Request body to send
     */
    public val body: OutgoingContent,
    /**
     * Execution context of the call made with this request.
     */
    public val executionContext: Job,
    /**
     * Attributes associated with this request
     */
    public val attributes: Attributes
) {

    /**
     * Empty when no engine capabilities attribute is present; computed once at construction.
     */
    public val attributeKeys: Set<*> = attributes.getOrNull(EngineCapabilitiesHolder.engineCapabilities)?.keys ?: emptySet<Any>()

    /**
     * Returns null when either the capabilities map or the requested key is absent.
     */
    public fun getAttributeValue(): Any? {
        val key = CapabilityKeys.requestCapability
        return attributes.getOrNull(EngineCapabilitiesHolder.engineCapabilities)?.get(key)
    }

    /**
     * Only url and method are shown; headers and body are left out.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
