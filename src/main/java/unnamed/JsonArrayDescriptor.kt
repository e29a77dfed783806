/*
 * Describes a JSON array to kotlinx.serialization. Every property and element query goes to the
 * descriptor of a list of JsonElement, except the serial name, which is replaced by the object's
 * own.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.builtins.ListSerializer

@PublishedApi
internal object JsonArrayDescriptor : SerialDescriptor {
    /**
     * Built once with the object; kind, element names, indices and descriptors all follow this
     * list descriptor.
     */
    val delegate: SerialDescriptor = ListSerializer(JsonElementSerializer).descriptor

    override val isNullable: Boolean get() = delegate.isNullable
    override val isInline: Boolean get() = delegate.isInline
    override val annotations: List<Annotation> get() = delegate.annotations

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override fun getElementAnnotations(index: Int): List<Annotation> =
        delegate.getElementAnnotations(index)

    override val elementsCount: Int get() = delegate.elementsCount
    /**
     * The list's own serial name is replaced here, giving JSON arrays a separate name.
     */
    override val serialName: String get() = SERIAL_NAME
    override val kind: SerialKind get() = delegate.kind

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        delegate.getElementDescriptor(index)

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    const val SERIAL_NAME: String = "kotlinx.serialization.json.JsonArray"
}
