package unnamed

abstract class ClientBuilder(
    val interceptor: ClientInterceptor,
    val messageAdapterFactoryProvider: MessageAdapterFactoryProvider
) {
    /**
     * Must be assigned before first read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var eventBusProvider: RemoteBannerWorker
}
