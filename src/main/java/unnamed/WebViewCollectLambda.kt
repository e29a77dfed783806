/*
 * A suspending extension whose only step is calling accountCallbacks.handleLogout().
 */
package unnamed

suspend fun DepositNavigationFeature.collectWebView() {
    accountCallbacks.handleLogout()
}
