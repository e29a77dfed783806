/*
 * Turns push-notification lifecycle events into reporter calls and updates of the stored previous
 * push availability. Every handler except onUserInfoUpdated starts a fire-and-forget coroutine in
 * GlobalScope, so it returns before the work runs, and separate launches have no set order.
 * Dialog-shown and permission events both go through showPushDialogIfNeeded, which reads the first
 * cached availability value before it decides what to report.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

class PushNotificationPresenter(
    notificationManager: NotificationManager,
    val previousPushesAvailability: PreferencesBase,
    private val reporter: ReporterApi,
) : PushNotificationPresenterBase(
        notificationManager,
        previousPushesAvailability,
        reporter,
    ) {
    override fun onPushDialogShown() {
        GlobalScope.launch {
            // Passing true skips both the dialog and the NO answer, and the call ends in the base
            // onCancel.
            showPushDialogIfNeeded(true)
        }
    }

    override fun onRequestNotificationPermission() {
        GlobalScope.launch {
            showPushDialogIfNeeded(false)
        }
    }

    override fun onUserInfoUpdated(userInfo: UserInfo) {
        // The userInfo argument is not read, so every update reports NO_INFO.
        reporter.sendPushAnswer(PushDialogAnswer.NO_INFO)
    }

    override fun onNotificationsDismissed() {
        GlobalScope.launch {
            onCancel()
        }
    }

    override fun onPushesAvailabilityChanged(pushesAvailable: Boolean) {
        GlobalScope.launch {
            previousPushesAvailability.update(PreviousPushesUpdate.Cancel(pushesAvailable))
        }
    }

    internal suspend fun showPushDialogIfNeeded(fromCancel: Boolean) {
        val pushAvailability = previousPushesAvailability.cache.first()
        Objects.toString(pushAvailability)
        // When fromCancel is false, the dialog opens only if the cached value differs from
        // UserAccountKind.NONE. The NO answer and the Cancel(null) update follow in either case.
        if (!fromCancel && pushAvailability != UserAccountKind.NONE) {
            reporter.openPushDialog(
                dialog = ChatTarget.NOTIFICATION_REQUEST_DIALOG,
                presentationMode = PresentationMode.TOTALLY,
            )
        }
        if (fromCancel) {
            // This class overrides onCancel with a no-op, so the base handling is called directly
            super.onCancel()
            return
        }
        reporter.sendPushAnswer(PushDialogAnswer.NO)
        previousPushesAvailability.update(PreviousPushesUpdate.Cancel(null))
    }

    override fun onCancel() {}
}
