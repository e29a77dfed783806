/*
 * Groups the connection status and application version providers for passing together.
 */
package unnamed

class NetworkVersionDependencies(
    val connectionStatusProvider: ConnectionStatusProvider,
    val applicationVersionProviderApi: ApplicationVersionProvider,
)
