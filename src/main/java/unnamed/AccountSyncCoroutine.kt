/*
 * Reads the first cached notification availability and sends a NO analytics event. Unless the
 * availability is NONE, it then shows a system-settings account alert. Last, it hands a new
 * AccountSyncBlock to readCached.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.flow.first

class AccountSyncCoroutine(
    private val viewModel: PushNotificationPresenter,
) {
    suspend operator fun invoke() {
        val availability: NotificationsAvailability =
            (viewModel.previousPushesAvailability as NotificationsAvailabilityCache).cache.first()
        Objects.toString(availability)
        viewModel.reporter.sendEvent(AnalyticsEvent.NO)

        if (availability != NotificationsAvailability.NONE) {
            viewModel.reporter.showAccountAlert(
                ChatTarget.SYSTEM_SETTINGS,
                AccountLimit.TOTALLY
            )
        }

        viewModel.previousPushesAvailability.readCached(AccountSyncBlock())
    }
}
