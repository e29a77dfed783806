package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement

/**
 * The serializer of [LifecycleEvent2] (a Java class, so the serialization plugin makes none): its two
 * required elements eventName and payload. [descriptor] is also a static field, which
 * LifecycleEvent2's deserializing constructor names when a field is missing.
 */
class LifecycleEvent2Serializer private constructor() : KSerializer<LifecycleEvent2> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun serialize(encoder: Encoder, value: LifecycleEvent2) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.eventName)
        encodeSerializableElement(descriptor, 1, JsonElement.serializer(), value.payload)
    }

    override fun deserialize(decoder: Decoder): LifecycleEvent2 = decoder.decodeStructure(descriptor) {
        // Bit 0 marks eventName read, bit 1 payload; the constructor rejects a mask without both.
        var seen = 0
        var eventName: String? = null
        var payload: JsonElement? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    eventName = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    payload = decodeSerializableElement(descriptor, 1, JsonElement.serializer(), payload)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        LifecycleEvent2(seen, eventName, payload)
    }

    companion object {
        @JvmField
        val INSTANCE = LifecycleEvent2Serializer()

        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.LifecycleEvent2") {
            element<String>("eventName")
            element<JsonElement>("payload")
        }
    }
}

/** The companion LifecycleEvent2 holds, as a serializable class's companion: it gives the serializer. */
class LifecycleEvent2Companion {
    fun serializer(): KSerializer<LifecycleEvent2> = LifecycleEvent2Serializer.INSTANCE
}
