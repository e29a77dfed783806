/*
 * Abstract return-type check on function descriptors. A match needs the descriptor's returnType to
 * equal whatever predicate derives from extractType(). Mismatch text comes from
 * describeMismatchOf.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.util.Check

internal abstract class ReturnTypeMatcher(
    type: String,
    private val predicate: (Any?) -> Any?,
) : Check {
    override val description = "must return $type"

    override fun matches(functionDescriptor: FunctionDescriptor): Boolean {
        return functionDescriptor.returnType == predicate(functionDescriptor.extractType())
    }

    override fun describeMismatch(descriptor: FunctionDescriptor): String {
        return describeMismatchOf(this, descriptor)
    }
}
