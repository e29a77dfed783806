/*
 * Bundles the platform HTTP service, path provider, executor and web-socket client provider on top
 * of HttpBridgeBase.
 */
package unnamed

class PlatformHttpBridge(
    ourSideHttpService: OurSideHttpService,
    val platformHttpService: DuoAuthApi,
    val platformHttpFullPathsProvider: DomainProvider,
    wsClientProvider: ClientBuilder,
    val executor: RequestExecutor2,
) : HttpBridgeBase(ourSideHttpService) {
    /**
     * The given ClientBuilder must be a WsClientProviderImpl, or construction throws
     * ClassCastException.
     */
    val wsClientProvider: WsClientProviderImpl = wsClientProvider as WsClientProviderImpl
}
