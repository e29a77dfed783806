/*
 * Holds one instant broken into GMT calendar fields plus its millisecond timestamp, all fixed at
 * construction. Ordering goes through compareTo on the timestamp alone, while equals and hashCode
 * cover all nine fields, so sorting and hashed collections can treat the same instant differently.
 */
package unnamed

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import unnamed.TimestampConverter.fromEpochMillis

/**
 * Ordering uses only timestamp, but equals compares every field, so two instances can compare as 0
 * and still be unequal.
 */
class GmtDate : Comparable<GmtDate> {

    val seconds: Int

    val minutes: Int

    val hours: Int

    val dayOfWeek: WeekDay

    val dayOfMonth: Int

    val dayOfYear: Int

    val month: Month

    val year: Int

    val timestamp: Long

    companion object {
        /**
         * Runs once, when the companion is first initialized; the converted value is discarded, so
         * only side effects of fromEpochMillis matter here.
         */
        init {
            fromEpochMillis(0L) // 1970, 1, 1
        }
    }

    /**
     * Stores every argument as given, with no check that the calendar fields agree with timestamp,
     * so a caller can build instances that sort together yet are unequal.
     */
    constructor(
        seconds: Int,
        minutes: Int,
        hours: Int,
        dayOfWeek: WeekDay,
        dayOfMonth: Int,
        dayOfYear: Int,
        month: Month,
        year: Int,
        timestamp: Long
    ): super() {
        this.seconds = seconds
        this.minutes = minutes
        this.hours = hours
        this.dayOfWeek = dayOfWeek
        this.dayOfMonth = dayOfMonth
        this.dayOfYear = dayOfYear
        this.month = month
        this.year = year
        this.timestamp = timestamp
    }

    /**
     * Long.compareTo yields only a sign: for example, timestamps 1000 and 2000 give a negative
     * result, and equal timestamps give 0.
     */
    override operator fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    override fun equals(other: Any?): Boolean {
        // The identity check returns true before any field is read; the field checks after it stop
        // at the first mismatch.
        if (this === other) return true
        if (other !is GmtDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, so equal instances always hash equally; Int overflow
     * in the 31 multiplications just wraps.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }
}
