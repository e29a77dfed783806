package unnamed
import kotlinx.serialization.SerializationException as BaseException

/**
 * Thrown when required fields are missing from the input.
 */
public class MissingFieldException(
    public val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) : BaseException(message, cause) {
}
