/*
 * Exposes an ITimeSyncSource API that is built through the inherited resilient-API builder only on
 * first access.
 */
package unnamed

class ApiClient(interceptor: AbstractHeaderInterceptor, messageAdapterFactoryProvider: MessageAdapterFactoryProvider) :
    ClientBuilder(interceptor, messageAdapterFactoryProvider) {
    private val apiLazy = lazy { getResilientApi(ITimeSyncSource::class.java) }
    val api: ITimeSyncSource get() = apiLazy.value
}
