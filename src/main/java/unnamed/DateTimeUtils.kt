package unnamed

import java.util.Calendar

/** Calendar helpers of the work schedulers (the experiments' delays, the start tracker's day check). */
object DateTimeUtils {
    /** Milliseconds from now to 23:59:59 of today, or of the day [offsetDays] later. */
    @JvmStatic
    fun millisUntilEndOfDay(offsetDays: Int?): Long = BaseWorkScheduler.millisUntilEndOfDay(offsetDays)

    /** Whether the two instants (epoch milliseconds) fall on the same calendar day in the device's time zone. */
    @JvmStatic
    fun isSameDay(firstMillis: Long, secondMillis: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstMillis }
        val second = Calendar.getInstance().apply { timeInMillis = secondMillis }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
