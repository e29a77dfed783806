/*
 * Polymorphic serializer for baseClass whose descriptor is built by a supplier only when first
 * read.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class BaseClassSerializer(val baseClass: KClassRef) : AbstractPolymorphicSerializer() {

    private val items = EmptyLists.INSTANCE
    /**
     * PUBLICATION mode lets racing threads each run the supplier, but only the first result is
     * kept.
     */
    val descriptorLazy: Lazy<*> =
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CertificateListSupplier(this, 4))

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value as SerialDescriptor

    override fun toString(): String {
        return StringBuilder().append("kotlinx.serialization.PolymorphicSerializer(baseClass: ").append(baseClass).append(')').toString()
    }
}
