/*
 * Pairs a chart indicator with optional parameters and gives the pair value equality over both
 * fields.
 */
package unnamed

class NamedItem(
    val indicator: ChartData,
    val params: IndicatorParams?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedItem) return false

        if (indicator != other.indicator) return false
        return params == other.params
    }

    override fun hashCode(): Int {
        var result = indicator.hashCode()
        // A null params contributes 0, which matches the null-safe comparison in equals.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IndicatorWithParams(indicator=$indicator, params=$params)"
    }
}
