/*
 * Converts BodyWrapper values to and from JSON primitives; decoding accepts only elements that
 * already are BodyWrapper, and encoding tries the forms in a fixed order.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

object JsonLiteralSerializer: KSerializer<BodyWrapper> {
	override val descriptor = PreferenceKeyFactory.createDescriptor("kotlinx.serialization.json.JsonLiteral")

	override fun deserialize(decoder: Decoder): BodyWrapper {
		val element = decoder.asJsonDecoder().decodeJsonElement()
		// Objects, arrays or other non-literal elements fail here, with offset -1.
		if (element !is BodyWrapper) throw ("Unexpected JSON element, expected JsonLiteral, had ${element::class}").toJsonDecodingException(
			element.toString(), -1
		)

		return element
	}

	override fun serialize(encoder: Encoder, value: BodyWrapper) {
		encoder.verifyJsonEncoder()

		if (value.prettyPrint) {
			encoder.encodeString(value.body)
			return
		}

		val body = value.body
		val extra = value.extra
		if (extra != null) {
			// custom wrapper
			encoder.encodeInline(extra).encodeString(body)
			return
		}

		// Numeric checks go long, then ULong, then double, so "42" stays integral; values above
		// Long.MAX_VALUE keep their bits through the ULong descriptor.
		body.toLongOrNull()?.let { return encoder.encodeLong(it) }
		body.toULongOrNull()?.let {
			encoder.encodeInline(ULongSerializer.descriptor).encodeLong(it.toLong())
			return
		}
		body.toDoubleOrNull()?.let { return encoder.encodeDouble(it) }
		// Might be boolean
		value.booleanOrNull?.let { return encoder.encodeBoolean(it) }
		// Fallback to raw string
		encoder.encodeString(body)
	}
}
