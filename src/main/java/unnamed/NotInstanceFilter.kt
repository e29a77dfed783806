/*
 * Predicate over declaration descriptors that is true for every descriptor that is not an
 * ExcludedType.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object NotInstanceFilter : Function1<DeclarationDescriptor, Boolean>,
    LambdaBase(1) {
    override fun invoke(it: DeclarationDescriptor): Boolean {
        return it !is ExcludedType
    }
}
