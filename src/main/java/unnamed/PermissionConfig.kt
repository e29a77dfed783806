package unnamed

/**
 * A permission request that names its permission and the preference remembering it was asked as
 * properties (NotificationPermissionRequest); PermissionRequest reads them when its subclass does
 * not override getCameraPermission and getPrefsUseCase.
 */
interface PermissionConfig {

    /** The permission asked for. */
    val permission: String

    /** Whether the permission was asked for before. */
    val prefsUseCase: AskedForPostNotificationsPreference
}
