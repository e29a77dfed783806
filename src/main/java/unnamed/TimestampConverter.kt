/*
 * Converts epoch milliseconds into a GmtDate by reading the fields of a GMT calendar; a null
 * timestamp leaves the calendar at the current time.
 */
package unnamed

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimestampConverter {

  val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

  fun fromEpochMillis(timestamp: Long?): GmtDate {
    val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
    timestamp?.let {
      calendar.timeInMillis = it
    }

    val seconds = calendar[Calendar.SECOND]
    val minutes = calendar[Calendar.MINUTE]
    val hours = calendar[Calendar.HOUR_OF_DAY]
    val weekday = calendar[Calendar.DAY_OF_WEEK]

    // Calendar numbers Sunday as 1 through Saturday as 7, so Monday gives (2+5)%7 = 0 and Sunday
    // gives (1+5)%7 = 6, matching WeekDay order.
    val dayOfWeek = WeekDay.values()[(weekday + 7 - 2) % 7]
    val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
    val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
    // Calendar.MONTH counts from zero, so January indexes Month's first entry.
    val month = Month.values()[calendar[Calendar.MONTH]]
    val year = calendar[Calendar.YEAR]

    return GmtDate(
      seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.timeInMillis
    )
  }
}
