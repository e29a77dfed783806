/*
 * Exposes a map of names to value lists as ktor Parameters and prints its entries.
 */
package unnamed

import io.ktor.http.Parameters as ParameterValues

class Parameters(values: Map<String, List<String>>) : CaseInsensitiveStringValues(values), ParameterValues {

    override fun toString(): String = "Parameters ${entries()}"
}
