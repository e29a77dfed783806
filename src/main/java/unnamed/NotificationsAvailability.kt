package unnamed

/**
 * How far the user lets the app post notifications: every channel on (ALL), some channels off
 * (PARTIAL), or notifications off (NONE). Stored by name (the availability cache's key and the
 * stored state); the policy updater derives it from the notification channels.
 */
enum class NotificationsAvailability {
    ALL,
    PARTIAL,
    NONE,
}
