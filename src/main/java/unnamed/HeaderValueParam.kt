/*
 * Holds a header parameter name and value, comparing both without regard to case. hashCode
 * lowercases each string with Locale.ROOT, so names or values that differ only in case hash the
 * same.
 */
package unnamed

import java.util.Locale

class HeaderValueParam(
    @JvmField val name: String,
    @JvmField val `value`: String,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is HeaderValueParam) {
            return false
        }
        // Both the name and the value must match for the objects to be equal.
        if (StringComparisons.equalsIgnoreCase(other.name, name)) {
            if (StringComparisons.equalsIgnoreCase(other.value, value)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name.lowercase(Locale.ROOT).hashCode()
        result += result * 31 + value.lowercase(Locale.ROOT).hashCode()
        return result
    }

    override fun toString(): String {
        // Builds text of the form HeaderValueParam(name=a, value=b).
        return StringBuilders.appendAndBuild(
            StringBuilder("HeaderValueParam(name=").append(
                name
            ).append(", value="), value, ')'
        )
    }
}
