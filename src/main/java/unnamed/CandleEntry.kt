package unnamed

/**
 * One point of the live price line: its time in milliseconds and its price. [EMPTY] (time -1,
 * NaN price) stands for "no point yet".
 */
open class CandleEntry(timestamp: Long, @JvmField val value: Float) {

    open val timestamp: Long = timestamp

    /** The point's price, same as [value]. */
    open val price: Float get() = value

    /** The point's time and price under the names the bet result chart (ChartDataLoader) gives them. */
    val x: Long get() = timestamp
    val closeValue: Float get() = value

    /** The point's time as the live chart's price tables read it (ChartViewModel). */
    val time: Long get() = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CandleEntry
        return timestamp == other.timestamp && value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int = timestamp.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "CandleEntry(timestamp=$timestamp, value=$value)"

    companion object {
        @JvmField
        val EMPTY = CandleEntry(-1L, Float.NaN)
    }
}

/** The same price point under the name the indicator charts use. */
typealias ChartCandle = CandleEntry

/** The live chart's current value, its time and price (ChartHistoryRepository's valueFlow; EMPTY: none yet). */
typealias ChartValue = CandleEntry
