/*
 * Bundles a method's return and receiver types, value and type parameters, errors and a
 * stable-parameter-names flag into one immutable value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * The lists are List<*>, so their element types go unchecked here.
 */
data class MethodSignatureData(
    val returnType: KotlinType,
    val receiverType: KotlinType?,
    val valueParameters: List<*>,
    val typeParameters: List<*>,
    val hasStableParameterNames: Boolean,
    val errors: List<*>
) {
    // Signatures built this way never carry a receiver type.
    constructor(
        valueParameters: List<*>,
        typeParameters: ArrayList<*>,
        errors: List<*>,
        returnType: KotlinType,
        hasStableParameterNames: Boolean
    ) : this(returnType, null, valueParameters, typeParameters, hasStableParameterNames, errors)
}
