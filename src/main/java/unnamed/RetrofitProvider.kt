/*
 * Builds a Retrofit service on each get() call. With caseIndex 0 it creates a HeadersProvider
 * against one base URL, and with any other index a UserApiService against another. Both paths pull
 * an Interceptor from interceptorProvider, hand it to HttpClientFactory for the client, and parse
 * JSON with Gson.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    val module: ConfigProvider,
    val interceptorProvider: javax.inject.Provider<*>,
    val caseIndex: Int,
) : javax.inject.Provider<Any> {

    /**
     * A new Retrofit instance is built on every call, so nothing is shared between calls.
     */
    override fun get(): Any = when (caseIndex) {
        0 -> {
            val interceptor = interceptorProvider.get() as Interceptor
            val retrofit = Retrofit.Builder()
                .baseUrl(BackendHost.baseUrl("https://api.example/"))
                .client(HttpClientFactory.create(interceptor))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            // checkNotNull throws IllegalStateException on null, and otherwise also passes the
            // service through unchanged.
            retrofit.create(HeadersProvider::class.java).also {
                checkNotNull(it)
            }
        }
        else -> {
            val interceptor = interceptorProvider.get() as Interceptor
            // Any caseIndex other than 0 uses this base URL (plain http localhost unless BackendHost sets one).
            val retrofit = Retrofit.Builder()
                .baseUrl(BackendHost.baseUrl("http://localhost:8080/"))
                .client(HttpClientFactory.create(interceptor))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
            retrofit.create(UserApiService::class.java).also {
                checkNotNull(it)
            }
        }
    }
}
