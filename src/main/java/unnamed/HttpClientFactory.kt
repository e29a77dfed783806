package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Builds the HTTP clients the app's Retrofit services call through. */
object HttpClientFactory {

    /**
     * A new client that passes every request through [interceptor] (the app's headers). With
     * [BackendHost]'s setting, the full URLs the services build on the config's domain (its
     * subdomains: `auth.<domain>`, `api.<domain>`) go to the set backend too, as the base URLs do.
     */
    @JvmStatic
    fun create(interceptor: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(interceptor)
        val set = BackendHost.baseUrl("")
        if (set.isNotEmpty()) {
            val backend = set.toHttpUrl()
            builder.addInterceptor(Interceptor { chain ->
                val url = chain.request().url
                if (!url.host.endsWith("." + backend.host)) return@Interceptor chain.proceed(chain.request())
                val to = url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
                chain.proceed(chain.request().newBuilder().url(to).build())
            })
        }
        return builder.build()
    }
}
