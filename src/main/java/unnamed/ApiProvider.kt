/*
 * Serves one dependency chosen by index. Index 0 turns the Moshi from moduleProvider into a
 * MoshiConverterFactory, indices 1 to 3 build MediaApi, PushApi or SdkApi from the Retrofit it
 * supplies, and any other index goes to the telemetry branch. moduleProvider is read on each get()
 * call, and its result is cast to the type that index expects, so a provider of the wrong type
 * throws ClassCastException.
 */
package unnamed

import com.squareup.moshi.Moshi

class ApiProvider(val module: NetworkModule, val moduleProvider: Provider, val index: Int) :
    javax.inject.Provider<Any?> {

    override fun get(): Any? {
        return when (index) {
            0 -> {
                val moshi = moduleProvider.get() as Moshi
                module.javaClass
                val converterFactory = MoshiConverterFactory.create(moshi)
                converterFactory
            }
            1 -> {
                val retrofit = moduleProvider.get() as Retrofit
                module.javaClass
                val mediaApi = retrofit.create(MediaApi::class.java)
                // Dagger's check throws at once if Retrofit returned null, so null is never handed
                // on to the injector.
                Preconditions.checkNotNullFromProvides(mediaApi)
                mediaApi
            }
            2 -> {
                val retrofit = moduleProvider.get() as Retrofit
                module.javaClass
                val pushApi = retrofit.create(PushApi::class.java)
                Preconditions.checkNotNullFromProvides(pushApi)
                pushApi
            }
            3 -> {
                val retrofit = moduleProvider.get() as Retrofit
                module.javaClass
                val sdkApi = retrofit.create(SdkApi::class.java)
                Preconditions.checkNotNullFromProvides(sdkApi)
                sdkApi
            }
            else -> {
                val retrofit = moduleProvider.get() as Retrofit
                module.javaClass
                val telemetryApi = retrofit.create(TelemetryApi::class.java)
                TextUtils2.checkIsNull(telemetryApi)
                // The telemetry API is never provided; this branch always throws.
                Preconditions.checkNotNullFromProvides<TelemetryApi?>(null)
                throw NullPointerException()
            }
        }
    }
}
