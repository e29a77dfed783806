package unnamed

import io.ktor.http.Headers

/**
 * Represents a set of headers.
 */
public class RequestHeaders(values: Map<String, List<String>>) :
    CaseInsensitiveStringValues(values), Headers {
    override fun toString(): String {
        // Prints entries from CaseInsensitiveStringValues, such as "Headers [name=[value]]".
        return "Headers ${entries()}"
    }
}
