package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** One user property for the Nisy reporter: its name and its JSON value. */
data class PropertyEntry(val name: String, val value: JsonElement) {
    companion object {
        fun ofNumber(value: Number, name: String) = PropertyEntry(name, JsonPrimitive(value))

        fun ofBoolean(name: String, value: Boolean) = PropertyEntry(name, JsonPrimitive(value))
    }
}
