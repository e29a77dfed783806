package unnamed

import kotlinx.serialization.json.JsonElement

/** An event for the Nisy reporter: its name and its properties as JSON. */
data class JsonEventProperty(val name: String, val properties: JsonElement)
