package unnamed

class AppInstalledCoroutine(
    private val host: LaunchViewModel
) {
    suspend fun invokeSuspend() {
        // The event is sent only when the package is present.
        if (host.platformInstalledCheck.isPackageInstalled()) {
            host.analyticsReporter.report(
                ReportEvent.PLATFORM_APP_INSTALLED,
                true,
                true
            )
        }
    }
}
