/*
 * Reports the app version first, then marks shownState true.
 */
package unnamed

suspend fun StartupCoordinator.updateSessionState() {
    marketingEventsManager.reportAppVersion()
    shownState.value = true
}
