/*
 * Describes a serializable class to kotlinx.serialization. Elements are registered in order
 * through addElement, which fills parallel arrays of names, optional flags and annotations and
 * builds the name-to-index map when the last slot is filled. Child descriptors, type parameters
 * and the hash come lazily from DescriptorInitializer with selectors 1, 2 and 0. Equality compares
 * serial name, type parameters, element count and each child descriptor's serial name and kind.
 */
package unnamed

import java.util.Arrays
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

open class GeneratedSerialDescriptor(
    final override val serialName: String,
    val serializer: GeneratedSerializer<*>?,
    final override val elementsCount: Int
) : SerialDescriptor, CachedNames {
    /**
     * Indicates the position of the last added element
     */
    var position: Int = -1

    /**
     * The placeholder stays in any slot that addElement has not reached yet.
     */
    val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementsCount)

    val elementOptional: BooleanArray = BooleanArray(elementsCount)

    /**
     * Stays empty until the last element is added, so before then getElementIndex finds no name
     * and elementNames is empty.
     */
    var indices: Map<String, Int> = emptyMap()

    // Selector 1: child serializers
    private val childSerializers by lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 1))

    // Selector 2: type parameter descriptors
    private val typeParameters by lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 2))

    // Selector 0: cached hash code
    private val descriptorHash by lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 0))

    final override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    final override val annotations: List<Annotation>
        get() = emptyList()

    override val kind: SerialKind
        get() = StructureKind.CLASS

    final override val elementNames: Set<String>
        get() = indices.keys

    final override fun getElementName(index: Int): String {
        return names[index]
    }

    // -3 marks a name that no element has
    final override fun getElementIndex(name: String): Int {
        return indices[name] ?: -3
    }

    final override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index] ?: emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        // Selector 1's result is cast to an array of serializers and indexed directly, so index
        // must be below its length.
        return (childSerializers as Array<KSerializer<*>>)[index].descriptor
    }

    final override fun isElementOptional(index: Int): Boolean {
        return elementOptional[index]
    }

    fun addElement(name: String, isOptional: Boolean) {
        // Each call fills the next slot, and a call past elementsCount throws
        // ArrayIndexOutOfBoundsException at the array writes.
        val index = position + 1
        position = index
        names[index] = name
        elementOptional[index] = isOptional
        elementAnnotations[index] = null
        // The map is built only on the last slot. With elementsCount 3, the third call (index 2)
        // builds it. Duplicate names keep the higher index, because later puts overwrite earlier
        // ones. With elementsCount 0 the map is never built.
        if (index == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in names.indices) {
                map[names[i]] = i
            }
            indices = map
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is GeneratedSerialDescriptor) {
            return false
        } else if (serialName != other.serialName) {
            return false
        } else if (!Arrays.equals(typeParameters as Array<SerialDescriptor>,
                other.typeParameters as Array<SerialDescriptor>)) {
            return false
        } else if (elementsCount != other.elementsCount) {
            return false
        } else {
            // Children are matched only by serial name and kind, not by optionality or
            // annotations.
            for (i in 0 until elementsCount) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName
                    || getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) {
                    return false
                }
            }

            return true
        }
    }

    override fun hashCode(): Int {
        // The lazy delegate stores selector 0's value after the first access.
        return (descriptorHash as Number).toInt()
    }

    override fun toString(): String {
        // The output is serialName followed by the formatted indices, joined by commas inside
        // parentheses.
        return (0 until elementsCount).joinToString(
            ", ",
            "$serialName(",
            ")",
            transform = ElementFormatter(this, 8)
        )
    }
}
