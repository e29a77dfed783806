/*
 * Builds a Retrofit client for one of two API interfaces on each get() call, chosen by index.
 * Index 0 gives a SessionTokenApi and any other index gives an ApiService, each with its own base
 * URL. Both paths take an Interceptor from the injected provider, wrap it in a client from
 * HttpClientFactory and add a new Gson converter, so no Retrofit instance is reused between calls.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceProvider(
    val module: Logger,
    val interceptorProvider: javax.inject.Provider<*>,
    val index: Int,
) : javax.inject.Provider<Any?> {

    override fun get(): Any = when (index) {
        0 -> {
            // The cast throws ClassCastException if the provider yields anything other than an
            // Interceptor.
            val interceptor = interceptorProvider.get() as Interceptor
            val builder = Retrofit.Builder()
            builder.baseUrl(BackendHost.baseUrl("https://203.0.113.10:9336/"))
            val client = HttpClientFactory.create(interceptor)
            builder.client(client)
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            val api = builder.build()
                .create(SessionTokenApi::class.java) as SessionTokenApi
            checkNotNull(api)
            api
        }
        else -> {
            val interceptor = interceptorProvider.get() as Interceptor
            val builder = Retrofit.Builder()
            builder.baseUrl(BackendHost.baseUrl("https://backend.example/"))
            val client = HttpClientFactory.create(interceptor)
            builder.client(client)
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            val api = builder.build()
                .create(ApiService::class.java) as ApiService
            checkNotNull(api)
            api
        }
    }
}
