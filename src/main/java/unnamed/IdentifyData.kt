package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/**
 * An identify payload: a property [name] and its JSON [value], both required; read and written by
 * [IdentifyDataSerializer] under the serial name "identify".
 */
data class IdentifyData(val name: String, val value: JsonElement) {
    /**
     * The deserializing constructor: bit 0 of [seen] marks name as read, bit 1 value; a mask without
     * both throws MissingFieldException naming the missing ones.
     */
    constructor(seen: Int, name: String?, value: JsonElement?) : this(present(seen, name), present(seen, value))

    private companion object {
        @OptIn(InternalSerializationApi::class)
        fun <T> present(seen: Int, read: T?): T {
            if (seen and 3 != 3) throwMissingFieldException(seen, 3, IdentifyDataSerializer.descriptor)
            return read!!
        }
    }
}
