package unnamed
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

import java.io.IOException

/**
 * Exception thrown when there is a failure to parse the preferences proto. The individual
 * exception can contain different messages.
 */
class PreferencesParseException : IOException {
    constructor(message: String) : super(message, null)
    /**
     * The fixed message marks proto parse failures, and the original exception is kept as the
     * cause.
     */
    constructor(cause: InvalidProtocolBufferException) : super("Unable to parse preferences proto.", cause)
}
