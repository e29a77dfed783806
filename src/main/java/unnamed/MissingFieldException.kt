package unnamed
import kotlinx.serialization.SerializationException

/**
 * Thrown when required fields are missing from the input.
 */
public class MissingFieldException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) : SerializationException(message, cause) {
}
