package unnamed

/**
 * Every RequestApi call not overridden by a subclass is forwarded to safeRequestsApi.
 */
abstract class SafeRequestsDelegate(
    val ourSideHttpService: OurSideHttpService,
    val contextHelper: NetworkVersionDependencies,
    val safeRequestsApi: RequestApi
) : RequestApi by safeRequestsApi
