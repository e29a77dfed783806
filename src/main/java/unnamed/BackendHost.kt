package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Where the backend clients point. The system property [PROPERTY] (for example
 * `http://127.0.0.1:8080/`) replaces the host every HTTP client and the websocket names; without
 * it each client keeps the address written in its code.
 */
object BackendHost {
    const val PROPERTY = "backend.url"

    /** The set backend address (ending in "/"), or [default] when none is set. */
    fun baseUrl(default: String): String {
        val set = System.getProperty(PROPERTY)?.trim()
        if (set.isNullOrEmpty()) return default
        return if (set.endsWith("/")) set else "$set/"
    }

    /**
     * Sends the requests to the set backend's subdomains (the full auth and API URLs the app
     * builds on the config's domain, "https://auth.<domain>/...", "https://api.<domain>/...")
     * to the set backend itself, as the relative ones go; without a set backend nothing changes.
     */
    val subdomainsToBackend = okhttp3.Interceptor { chain ->
        val request = chain.request()
        val set = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()
        if (set == null || !request.url.host.endsWith("." + set.host)) return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(set.scheme).host(set.host).port(set.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }
}
