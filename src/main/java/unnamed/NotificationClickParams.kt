package unnamed

/** The properties of NOTIFICATION_CLICK: the tag of the notification the app was opened from (its NOTIFICATION extra). */
data class NotificationClickParams(val notification: String)
