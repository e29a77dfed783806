/*
 * Waits until the host is ready, then sets up bottom navigation.
 */
package unnamed

suspend fun bottomNavigationLambda(host: MainActivity) {
    awaitReady(host)
    host.bottomNavigationListener.setupNavigation()
}
