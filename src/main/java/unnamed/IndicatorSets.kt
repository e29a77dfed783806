/*
 * Recognizes the descriptors of the four unsigned integer serializers, so callers can test whether
 * a serial descriptor belongs to one of them.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

// Descriptors of the unsigned integer serializers
@OptIn(ExperimentalSerializationApi::class)
object IndicatorSets {
    val indicators = setOf(
        UInt.serializer().descriptor,
        ULong.serializer().descriptor,
        UByte.serializer().descriptor,
        UShort.serializer().descriptor
    )

    fun isSupported(descriptor: SerialDescriptor): Boolean {
        // A descriptor must be inline and equal to one of the four set entries.
        return descriptor.isInline && indicators.contains(descriptor)
    }
}
