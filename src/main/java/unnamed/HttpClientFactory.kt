package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Builds the HTTP clients the app's Retrofit services call through. */
object HttpClientFactory {

    /** A new client that passes every request through [interceptor] (the app's headers). */
    @JvmStatic
    fun create(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BackendHost.subdomainsToBackend)
            .build()
}
