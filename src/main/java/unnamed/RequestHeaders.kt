package unnamed

import io.ktor.http.Headers
import unnamed.CaseInsensitiveStringValues as StringValues

/**
 * Represents a set of headers.
 */
public class RequestHeaders(values: Map<String, List<String>>) :
    StringValues(values), Headers {
    override fun toString(): String {
        // Prints entries from StringValues, such as "Headers [name=[value]]".
        return "Headers ${entries()}"
    }
}
