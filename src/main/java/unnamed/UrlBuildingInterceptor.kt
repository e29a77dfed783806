/*
 * Each "url" header value picks a host source from SdkStorage: the API host, a push, telemetry or
 * sdk subdomain of the stored domain, or the node address with its port. Values are applied in
 * header order, so when there are several, the last host wins. A port set by "node" stays unless a
 * later value changes it. The rebuilt request keeps the method, body and a copy of the tags, and
 * the chain continues with it.
 */
package unnamed

import java.net.URL
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

// Rewrites the request host according to its "url" headers and drops those headers.
class UrlBuildingInterceptor(private val storage: SdkStorage) : RequestInterceptor {
    companion object

    override fun intercept(chain: InterceptorChain): HttpResponse {
        val request = (chain as InterceptorChainImpl).request
        val url = request.url
        val resolver = request.headers
        val headers = resolver.values("url") as List<String>
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        // The fallback domain depends only on the device language, Russian or any other, and is
        // used only when the stored domain is blank.
        val defaultDomain = if (language == "ru") "jivo.ru" else "fensanix.com"
        val builder = url.toBuilder()

        for (header in headers) {
            when (header) {
                "api" -> builder.host(storage.apiHost())
                "push" -> {
                    val domain = storage.domain().let { if (TextChecks.isBlank(it)) defaultDomain else it }
                    builder.host("push.$domain")
                }
                "telemetry" -> {
                    val domain = storage.domain().let { if (TextChecks.isBlank(it)) defaultDomain else it }
                    builder.host("telemetry.$domain")
                }
                "sdk" -> {
                    val domain = storage.domain().let { if (TextChecks.isBlank(it)) defaultDomain else it }
                    builder.host("sdk.$domain")
                }
                "node" -> {
                    // The scheme prefix lets java.net.URL parse a bare address. For example,
                    // "node1:8443" yields host node1 and port 8443, while an address with no port
                    // gives -1 and leaves the current port unchanged.
                    val nodeUrl = URL("https://${storage.nodeAddress()}")
                    builder.host(nodeUrl.host)
                    if (nodeUrl.port != -1) {
                        builder.port(nodeUrl.port)
                    }
                }
            }
        }

        val finalUrl = builder.build()
        val method = request.method
        val body = request.body
        val tag = request.tags
        val newTag = if (tag.isEmpty()) LinkedHashMap() else MapHelpers.mutableCopy(tag)

        val newHeaders = resolver.newBuilder()
        // Every "url" header is removed, so the outgoing request carries none of them.
        newHeaders.removeAll("url")
        val strippedHeaders = newHeaders.toHeaderList()

        // The tags are passed on as an unmodifiable copy, or as an empty map when there are none.
        val newRequest = HttpRequest(
            finalUrl,
            method,
            strippedHeaders,
            body,
            if (newTag.isEmpty()) MapHelpers.emptyMap() else Collections.unmodifiableMap(LinkedHashMap(newTag))
        )
        return chain.proceed(newRequest)
    }
}
