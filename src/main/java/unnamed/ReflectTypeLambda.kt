/*
 * Zero-argument function whose invoke builds a type from the reference's Java type or resolves its
 * source.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReflectTypeLambda(
    private val typeReference: TypeReference,
    private val type: Int,
) : (() -> Any?), Lambda<Any?>(0) {
    // type selects which of the two bodies runs
    override fun invoke(): Any? {
        return when (type) {
            // Throws NullPointerException if javaType() returns null.
            0 -> ReflectionKt.createType(typeReference.javaType()!!)
            else -> typeReference.resolve(typeReference.source)
        }
    }
}
