/*
 * Bundles the attributes of one Java type usage: scope, flexibility, rawness, annotation-parameter
 * use, visited type parameters and a default type. It passes the scope to ErasureTypeAttributes.
 * Equality and hashing are hand-written over the same subset of fields, so equal instances hash
 * alike.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

data class JavaTypeAttributes (
        val howThisTypeIsUsed: TypeScope,
        val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
        val isRaw: Boolean = false,
        val isForAnnotationParameter: Boolean = false,
        val visitedTypeParameters: Set<*>? = null,
        val defaultType: KotlinType? = null)
    : ErasureTypeAttributes(howThisTypeIsUsed) {

    // visitedTypeParameters takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (other is JavaTypeAttributes) {
            val (howThisTypeIsUsed1, flexibility1, isRaw1, isForAnnotationParameter1, _, defaultType1) = other
            // howThisTypeIsUsed and flexibility are compared by reference, defaultType by equals.
            return (defaultType1 == defaultType
                    && howThisTypeIsUsed1 === howThisTypeIsUsed
                    && flexibility1 === flexibility
                    && isRaw1 == isRaw
                    && isForAnnotationParameter1 == isForAnnotationParameter)
        }
        return false
    }


    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Each step works out 32 * result plus the next field's hash, so a null defaultType gives
        // 0 * 32 + howThisTypeIsUsed.hashCode(). Int overflow wraps.
        result = 31 * result + result + howThisTypeIsUsed.hashCode()
        result = 31 * result + result + flexibility.hashCode()
        result = 31 * result + result + if (isRaw) 1 else 0
        result = 31 * result + result + if (isForAnnotationParameter) 1 else 0

        return result
    }

    /**
     * copy keeps every other property, visitedTypeParameters included.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility) = copy(flexibility = flexibility)
}
