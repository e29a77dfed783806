/*
 * Tracks notification availability and reports only downgrades, sourced to system settings, by
 * comparing the current value with the stored previous one. Refreshing launches a policy step on
 * the IO dispatcher. The other lifecycle callbacks do nothing.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

open class NotificationPermissionTracker(
    private val notificationManager: NotificationManagerWrapper,
    private val previousNotificationsAvailability: PreferencesBase,
    private val reporter: ReporterApi
) : LifecycleAwareTracker {

    // Reports a drop in notification availability compared with the stored state
    open suspend fun reportAvailabilityChange(current: NotificationsAvailability) {
        // The cast means any preferences object other than AvailabilityPreference throws
        // ClassCastException here.
        val previous = awaitValue((previousNotificationsAvailability as AvailabilityPreference).availability)
        when (previous) {
            NotificationsAvailability.ALL -> if (current != NotificationsAvailability.ALL) {
                reportNotificationsChange(
                    reporter,
                    NotificationsChangeSource.SYSTEM_SETTINGS,
                    reportValueOf(current)
                )
            }
            // From ALL every other value is reported, for example ALL to PARTIAL; from PARTIAL
            // only NONE is, so PARTIAL to ALL stays silent.
            NotificationsAvailability.PARTIAL -> if (current == NotificationsAvailability.NONE) {
                reportNotificationsChange(
                    reporter,
                    NotificationsChangeSource.SYSTEM_SETTINGS,
                    reportValueOf(current)
                )
            }
            else -> {}
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    /**
     * Delegates to refreshPermissionState, which runs PolicyStep on the IO dispatcher.
     */
    override suspend fun onRefresh() {
        refreshPermissionState()
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun refreshPermissionState() {
        CoroutineLauncher.launch(CoroutineDispatchers.IO, block = PolicyStep(this, null))
    }

    override fun onDestroy() {}
}
