package unnamed

import android.Manifest
import android.app.Activity

class NotificationPermissionRequest(
    activity: Activity,
    prefsUseCase: AskedForPostNotificationsPreference
) : PermissionRequest(activity), PermissionConfig {

    override val prefsUseCase: AskedForPostNotificationsPreference = prefsUseCase

    /**
     * This request is tied to the notification-posting runtime permission.
     */
    override val permission: String = Manifest.permission.POST_NOTIFICATIONS
}

/** The notification permission's request under the name the launch screen's base takes it by. */
typealias NotificationsPermissionUseCase = NotificationPermissionRequest
