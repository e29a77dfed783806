package unnamed

import kotlinx.coroutines.CoroutineScope

class AppInstalledCoroutine(
    private val host: LaunchViewModel
) {
    suspend fun invokeSuspend() {
        // The event is sent only when the package is present.
        if (host.checkPlatformInstalledUseCase.isPackageInstalled()) {
            host.reporter.report(
                ReportEvent.PLATFORM_APP_INSTALLED,
                true,
                true
            )
        }
    }
}

/** The check as the launch view model launches it ([completion] unused: a new block each call). */
fun AppInstalledCoroutine(host: LaunchViewModel, completion: Any?): suspend CoroutineScope.() -> Unit =
    { AppInstalledCoroutine(host).invokeSuspend() }
