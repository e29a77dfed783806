package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as TypeClassifier

object NotInstanceFilter : Function1<TypeClassifier, Boolean>,
    LambdaBase(1) {
    /**
     * Passes every classifier except ExcludedType instances.
     */
    override fun invoke(it: TypeClassifier): Boolean {
        return it !is ExcludedType
    }
}
