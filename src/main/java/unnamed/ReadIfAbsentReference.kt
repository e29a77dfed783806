/*
 * Exposes ReadOwner.readIfAbsent as a two-argument function that takes a serial descriptor and an
 * element index.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReadIfAbsentReference(receiver: Any?) :
    FunctionReferenceAdapter(2, receiver, ReadOwner::class.java, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"),
    Function2<SerialDescriptor, Int, Boolean> {
    override operator fun invoke(p0: SerialDescriptor, p1: Int): Boolean {
        val owner = receiver as ReadOwner
        // True only for a required element whose descriptor is nullable, and the result is also
        // stored on the receiver.
        val present = !p0.isElementOptional(p1) && p0.getElementDescriptor(p1).isNullable
        owner.isPresent = present
        return present
    }
}
