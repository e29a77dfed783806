/*
 * Models a session's status as fixed idle, online and offline states, plus free text parsed from a
 * string.
 */
package unnamed

sealed class SessionStatus {
    object IdleStatus : SessionStatus()
    object OnlineStatus : SessionStatus()
    object OfflineStatus : SessionStatus()
    data class TextStatus(val message: String) : SessionStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive: "online" gives OnlineStatus, while "Online" or
         * "away" become TextStatus holding that text; IdleStatus is never returned here.
         */
        fun fromString(status: String) = when (status) {
            "online" -> OnlineStatus
            "offline" -> OfflineStatus
            else -> TextStatus(status)
        }
    }
}
