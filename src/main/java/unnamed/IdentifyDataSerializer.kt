/*
 * Converts IdentifyData to and from a two-element structure named "identify": a string "name" at
 * index 0 and a JSON element "value" at index 1. Encoding writes both elements in index order.
 * Decoding asks the decoder for element indices until it signals the end, fills whichever fields
 * arrive, and records them in a bitmask. The bitmask and the fields go to the IdentifyData
 * constructor, and a missing field is passed as null.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
object IdentifyDataSerializer : GeneratedSerializer<IdentifyData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("identify") {
        element("name", String.serializer().descriptor, isOptional = false)
        element("value", JsonElement.serializer().descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: IdentifyData) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.name)
            encodeSerializableElement(descriptor, 1, JsonElement.serializer(), value.value)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): IdentifyData {
        var name: String? = null
        var value: JsonElement? = null
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()

        var loop = true
        var seenMask = 0
        while (loop) {
            // Elements may come in any order, and -1 ends the structure. Any index outside the
            // descriptor is rejected with SerializationException.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x00000001
                }

                1 -> {
                    // The earlier result is passed as the previous value, so a repeated "value"
                    // element is decoded with the first one available to it.
                    value = input.decodeSerializableElement(
                        descriptor,
                        1,
                        JsonElement.serializer(),
                        value
                    )
                    seenMask = seenMask or 0x00000002
                }

                -1 -> loop = false
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        input.endStructure(descriptor)
        // Bit 1 marks "name" and bit 2 marks "value". For example, input with only "name" gives a
        // mask of 1 and a null value.
        return IdentifyData(seenMask, name, value)
    }

    /**
     * Same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), JsonElement.serializer())
}
