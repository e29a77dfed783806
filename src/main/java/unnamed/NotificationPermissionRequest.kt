package unnamed

import android.Manifest
import android.app.Activity
import unnamed.AskedForPostNotificationsPreference as PrefsUseCase

class NotificationPermissionRequest(
    activity: Activity,
    prefsUseCase: PrefsUseCase
) : PermissionRequest(activity), PermissionConfig {

    override val prefsUseCase: PrefsUseCase = prefsUseCase

    /**
     * This request is tied to the notification-posting runtime permission.
     */
    override val permission: String = Manifest.permission.POST_NOTIFICATIONS
}

/** The notification permission's request under the name the launch screen's base takes it by. */
typealias NotificationsPermissionUseCase = NotificationPermissionRequest
