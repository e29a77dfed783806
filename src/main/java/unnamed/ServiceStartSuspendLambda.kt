/*
 * Starts the fragment by observing its states, checking the soother, then launching the deposit
 * through its web view client.
 */
package unnamed

/**
 * Suspend lambda for start service
 */
internal class ServiceStartSuspendLambda(
    private val service: PlatformWebFragment
) {
    suspend fun invokeSuspend() {
        with(service) {
            observeStates()
            checkAndShowSoother()
            (webViewClient!! as PlatformWebViewClient).safeLaunchDeposit()
        }
    }
}
