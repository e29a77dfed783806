/*
 * Wraps another serial descriptor and forwards every structural query to it, changing only the
 * serial name, which gains the class's simple name in angle brackets. Equality compares the
 * wrapped descriptor and the class, so wrappers around the same descriptor differ when their
 * classes differ.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
internal class ParameterizedContextDescriptor<T : Any>(
    val original: SerialDescriptor,
    val kClass: KClass<T>
) : SerialDescriptor {

    /**
     * Computed once at construction; for an original named Foo and class Bar this yields Foo<Bar>,
     * while a class with no simple name yields Foo<null>.
     */
    val name = original.serialName + "<${kClass.simpleName}>"

    override val serialName: String
        get() = name
    override val isNullable: Boolean
        get() = original.isNullable
    override val kind: SerialKind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override val annotations: List<Annotation>
        get() = original.annotations

    override val isInline: Boolean
        get() = original.isInline

    override fun equals(other: Any?): Boolean {
        val p = (other as? ParameterizedContextDescriptor<*>) ?: return false
        return (original == p.original && p.kClass == this.kClass)
    }

    /**
     * Mixes the class hash with the derived name; equal instances share the class and, through
     * equal originals, the same name, so this stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
