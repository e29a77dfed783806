package unnamed

import java.io.Serializable

/**
 * Represents a triad of three values, printed as (first, second, third)
 *
 */
data class FloatTriple(val first: Float, val second: Float, val third: Float) : Serializable {
    /**
     * Prints bare values, for example (1.0, 2.0, 3.0), instead of named fields.
     */
    override fun toString(): String = "($first, $second, $third)"
}
