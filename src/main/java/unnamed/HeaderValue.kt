/*
 * Holds one header value with its parameters and derives a quality weight from the "q" parameter.
 * Equality and hashing use only value and params, and quality follows from params.
 */
package unnamed

class HeaderValue(
    val value: String,
    val params: List<HeaderValueParam>
) {

    @Suppress("MagicNumber")
    val quality: Double = params.firstOrNull { it.name == "q" }?.value?.let { dq ->
        val value = dq.toDoubleOrNull()
        // Only numbers from 0 to 1 count: "0.5" gives 0.5, while "2", "abc" or a missing q gives
        // 1.0.
        if (value != null && 0.0 <= value && value <= 1.0) {
            value
        } else {
            1.0
        }
    } ?: 1.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderValue) return false

        if (value != other.value) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderValue(value=$value, params=$params)"
    }
}
