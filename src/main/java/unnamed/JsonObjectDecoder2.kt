/*
 * Decodes a JsonObject tree node into a structure by walking the descriptor's elements in order
 * and reporting which ones the object supplies. decodeElementIndex advances the cursor and sets
 * isMissingOptional, which shouldDecodeNullable then reads, so for each element they must run in
 * that order. Values are fetched by tag through currentElement. endStructure rejects any key not
 * covered by the descriptor's JSON names, its alternative names or the discriminator.
 */
package unnamed

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.PolymorphicKind

internal open class JsonObjectDecoder2(
    json: Json,
    override val value: JsonObject,
    private val polyDiscriminator: String?,
    private val polyDescriptor: SerialDescriptor?
) : JsonTreeDecoder(json) {

    /**
     * Never reset, so each call resumes after the last element examined and a second pass returns
     * -1 at once.
     */
    private var currentIndex = 0
    /**
     * Set for an element absent from the object that is still reported so it can decode as null.
     */
    private var isMissingOptional = false

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (currentIndex < descriptor.elementsCount) {
            // The post-increment advances the cursor before any continue, so skipped elements are
            // never revisited; index recovers the element just read.
            val name = descriptor.getTag(currentIndex++)
            val index = currentIndex - 1
            isMissingOptional = false
            val isUnknown = !value.containsKey(name)
            // Handle null values for absent elements
            // if absence is considered valid.
            if (isUnknown) {
                // An absent key is reported only when explicitNulls is off and the element is
                // required but nullable; e.g. a non-optional String? missing from {} returns its
                // index, while a missing optional element is skipped.
                isMissingOptional = !json.configuration.explicitNulls &&
                    !descriptor.isElementOptional(index) &&
                    descriptor.getElementDescriptor(index).isNullable
                if (!isMissingOptional) {
                    continue
                }
            }
            // With input coercion, values that cannot fit the element are skipped instead of being
            // decoded into it.
            if (configuration.coerceInputValues) {
                val elementDescriptor = descriptor.getElementDescriptor(index)
                if (!elementDescriptor.isNullable &&
                    (currentElement(name) is JsonNull)
                ) {
                    continue
                } else if (elementDescriptor.kind == SerialKind.ENUM &&
                    (!elementDescriptor.isNullable || currentElement(name) !is JsonNull)
                ) {
                    // Only a primitive's content counts as an enum name; JsonNull or a
                    // non-primitive gives null, which returns the index.
                    val enumName = (currentElement(name) as? JsonPrimitive)?.let { if (it is JsonNull) null else it.content }
                    // -3 is returned for a name the element descriptor does not know
                    if (enumName == null ||
                        JsonUtils.findJsonNameIndex(
                                enumName,
                                elementDescriptor,
                                json
                            ) != -3
                    ) {
                        return index
                    } else {
                        // An enum string the element descriptor does not know is skipped.
                        continue
                    }
                } else {
                    return index
                }
            } else {
                return index
            }
        }
        // no elements left
        return -1
    }

    override fun currentElement(tag: String): JsonElement {
        return getByKey(value, tag)
    }

    /**
     * For the polymorphic descriptor the same decoder, object and discriminator are reused instead
     * of opening a nested one.
     */
    final override fun beginStructure(descriptor: SerialDescriptor): ValueReader = when {
        descriptor === polyDescriptor -> this
        else -> super.beginStructure(descriptor)
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // The unknown-key check runs only when ignoreUnknownKeys is off and the structure is not
        // polymorphic.
        if (configuration.ignoreUnknownKeys || descriptor.kind is PolymorphicKind) return
        JsonUtils.checkJsonSerialization(descriptor, json)
        // With alternative names on, accepted keys widen by the cached alternative-names map's
        // keys; a missing cache entry adds nothing.
        val names = if (!configuration.useAlternativeNames) {
            descriptor.jsonNames
        } else {
            val knownKeys = descriptor.jsonNames
            val map = json.schemaCache.get(descriptor, JsonUtils.ALTERNATIVE_NAMES_KEY) as Map<String, *>?
            knownKeys + (map?.keys ?: emptySet())
        }
        // The discriminator key is exempt; e.g. {"type":"a","x":1} with discriminator type and
        // element x passes, while an extra key y throws.
        value.keys.forEach { key ->
            if (key !in names && key != polyDiscriminator) {
                throw decodingException(-1, "Encountered an unknown key '$key'.\n" +
                        "Use 'ignoreUnknownKeys = true' in 'Json {}' builder to ignore unknown keys.\n" +
                        "Current input: ${minify(-1, value.toString())}")
            }
        }
    }

    override fun decodeSerialName(descriptor: SerialDescriptor, index: Int): String {
        JsonUtils.checkJsonSerialization(descriptor, json)
        val strategyName = descriptor.getElementName(index)
        // Without alternative names the descriptor's element name is returned unchanged.
        if (!configuration.useAlternativeNames) return strategyName
        // Check whether the JSON possesses origin naming
        if (strategyName in value.keys) return strategyName
        // Fallbck to alternative names and try to find any appropriate
        val deserializationNamesMap = JsonUtils.getJsonNamesMap(descriptor, json)
        // Otherwise the first object key mapped to this index wins, falling back to the element
        // name; e.g. key "n" mapped to index 2 returns "n".
        return value.keys.firstOrNull { deserializationNamesMap[it] == index } ?: strategyName
    }

    override fun getCurrentObject(): JsonElement = value

    /**
     * An absent nullable element reports false, so it decodes as null without reading a value the
     * object lacks.
     */
    final override fun shouldDecodeNullable(): Boolean = !isMissingOptional && super.shouldDecodeNullable()
}
