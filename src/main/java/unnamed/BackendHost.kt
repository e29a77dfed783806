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
     * What sends each request of a client to the set backend, while one is set: the absolute URLs
     * the app builds from the config's domain (the login's `https://auth.<domain>/api/v2/login`)
     * keep their path and go to the set host too.
     */
    val interceptor = okhttp3.Interceptor { chain ->
        val set = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(set.scheme).host(set.host).port(set.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
