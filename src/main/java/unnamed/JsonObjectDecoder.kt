/*
 * Decodes a JSON object as a map, treating each entry as two elements, key then value.
 * decodeElementIndex advances a shared position, keyAt turns a position into its key, and
 * currentElement returns either the key as a primitive or the value stored under it.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.descriptors.SerialDescriptor

class JsonObjectDecoder(
    json: Json,
    value: JsonObject
) : AbstractJsonTreeDecoder(json, value, null, null) {

    override val jsonObject: JsonObject = value
    private val keys: List<String> = value.keys.toList()
    /**
     * Keys a and b give elements 0 to 3, where 0 and 1 map to a and 2 and 3 map to b.
     */
    private val elementsCount: Int = keys.size * 2
    private var position: Int = -1

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // Since position starts at -1, the first call returns 0, and an empty object gets
        // DECODE_DONE straight away.
        val index = position
        return if (index < elementsCount - 1) {
            position = index + 1
            position
        } else {
            DECODE_DONE
        }
    }

    override fun currentElement(tag: String): JsonElement {
        // even positions decode a key, odd positions the value stored under it
        return if (position % 2 == 0) {
            JsonPrimitive(tag as String)
        } else {
            jsonObject.getValue(tag as String)
        }
    }

    override fun keyAt(descriptor: SerialDescriptor, i: Int): String {
        return keys[i / 2]
    }

    override fun currentObject(): JsonElement {
        return jsonObject
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // nothing to check when a map ends
    }
}
