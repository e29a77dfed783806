/*
 * Holds an indicator's current value and bounds; toIntRange gives min..max, or 0..Int.MAX_VALUE
 * when excludeMin is true.
 */
package unnamed

// class: IndicatorFieldsWithConstraints
data class IndicatorFieldsWithConstraints(
    val id: IndicatorId,
    val current: Number,
    private val min: Int,
    private val max: Int
) {
    fun toIntRange(excludeMin: Boolean): IntRange {
        val minimum = if (excludeMin) 0 else min
        val maximum = if (excludeMin) Int.MAX_VALUE else max
        return minimum..maximum
    }
}
