/*
 * Converts TimeInstant values to and from strings for kotlinx.serialization. Decoding reads an
 * offset date-time, pads a zone offset that has hours but no minutes, parses it with
 * OffsetDateTime and keeps its Instant; encoding writes the value's toString.
 */
package unnamed

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object InstantSerializer : KSerializer<TimeInstant> {
    override val descriptor: SerialDescriptor = PreferenceKeys.descriptorNamed("Instant")

    override fun deserialize(decoder: Decoder): TimeInstant {
        var input = decoder.decodeString()
        // Appends ":00" when the zone offset after the time part carries no minutes.
        try {
            val tIndex = input.indexOf('T', ignoreCase = true)
            if (tIndex != -1) {
                val lastPlusOrMinusIndex = input.indexOfLast { it == '+' || it == '-' }
                // The sign must sit at or after the T, so date hyphens are ignored:
                // "2020-01-01T10:00+02" gains ":00", while "...T10:00Z" and "...T10:00+02:00" stay
                // unchanged.
                if (lastPlusOrMinusIndex >= tIndex && input.indexOf(':', lastPlusOrMinusIndex) == -1) {
                    input += ":00"
                }
            }
            return TimeInstant(OffsetDateTime.parse(input).toInstant())
        } catch (e: DateTimeParseException) {
            // Any parse failure comes out as InstantFormatException, with the original exception
            // as its argument.
            throw InstantFormatException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: TimeInstant) =
        encoder.encodeString(value.toString())
}
