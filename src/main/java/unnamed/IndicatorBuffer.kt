package unnamed

/**
 * Single-series indicator output; [value] (also readable as [count]) is the int an indicator core
 * function reports through it: the index of the first output bar or the number of values written.
 * It is TA-Lib's MInteger, so the strategies pass it to the library's functions as their begin
 * index and element count.
 */
class IndicatorBuffer(@JvmField val values: DoubleArray) : com.tictactec.ta.lib.MInteger(), BandOutput {

    var count: Int
        get() = value
        set(v) {
            value = v
        }

    constructor(size: Int) : this(DoubleArray(size))

    /**
     * The parabolic SAR output (SARParams.createStrategy): one value per candle after the first of
     * the window it is computed over, and that window holds SARParams' min count (2) candles plus
     * one, so two slots.
     */
    constructor() : this(2)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorBuffer) return false
        return value == other.value && values.contentEquals(other.values)
    }

    override fun hashCode(): Int = 31 * value + values.contentHashCode()

    override fun toString(): String = "IndicatorBuffer(values=${values.contentToString()}, value=$value)"
}
