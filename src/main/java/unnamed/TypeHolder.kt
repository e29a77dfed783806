/*
 * Wraps a KotlinType so that two holders are equal, and hash the same, exactly when their wrapped
 * types are equal; toString labels the holder LocalClass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeHolder(val type: KotlinType) : TypeBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeHolder) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "LocalClass(type=$type)"
    }
}
