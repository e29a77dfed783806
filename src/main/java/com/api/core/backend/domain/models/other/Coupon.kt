/*
 * Value object for a coupon's title, time and percent; equality compares all three fields, and
 * hashing mixes all three in that order.
 */
package com.api.core.backend.domain.models.other

class Coupon(time: Long, title: String, percent: String) {
    private val title: String
    private val time: Long
    private val percent: String

    init {
        this.title = title
        this.time = time
        this.percent = percent
    }

    override fun toString(): String {
        val sb = StringBuilder("Coupon(title=")
        sb.append(this.title)
        sb.append(", time=")
        sb.append(this.time)
        sb.append(", percent=")
        sb.append(this.percent)
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon) return false
        if (this.title != other.title) return false
        if (this.time != other.time) return false
        if (this.percent != other.percent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Each step multiplies by 31, wrapping on Int overflow. For title A (65), time 1 and
        // percent 5 (53): 65*31+1 = 2016, then 2016*31+53 = 62549.
        result = result * 31 + time.hashCode()
        result = result * 31 + percent.hashCode()
        return result
    }
}
