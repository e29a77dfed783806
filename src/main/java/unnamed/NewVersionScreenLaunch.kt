/*
 * Starts the update job, reports the new-version-screen event, then opens the store page for this
 * app's package.
 */
package unnamed

internal suspend fun launchNewVersionScreen(coordinator: AppUpdateCoordinator) {
    coordinator.launchUpdateJob()
    coordinator.reporter(AnalyticsEvent.NEW_VERSION_SCREEN, null)
    coordinator.context.packageName.let { packageName ->
        LifecycleScopes.openAppStore(coordinator.context, packageName)
    }
}
