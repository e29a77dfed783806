package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The user's day since registration, by the device's calendar: the day they registered is [ZERO]. */
enum class UserDay {
    ZERO, FIRST, SECOND, THIRD, FOURTH_OR_OLDER;

    companion object {
        /** The day [now] falls on for a user registered at [registerTimeMillis]. */
        @JvmStatic
        fun of(registerTimeMillis: Long, now: Instant = Instant.now(), zone: ZoneId = ZoneId.systemDefault()): UserDay {
            val registered = Instant.ofEpochMilli(registerTimeMillis).atZone(zone).toLocalDate()
            val days = ChronoUnit.DAYS.between(registered, now.atZone(zone).toLocalDate())
            return entries[days.coerceIn(0, FOURTH_OR_OLDER.ordinal.toLong()).toInt()]
        }
    }
}
