/*
 * Adds to the base descriptor a lazily computed lazyDescriptor built by DispatchingLambda.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

// class: LazyContainerDescriptor
class LazyContainerDescriptor(
    container: DeclarationContainer,
    descriptor: PropertyDescriptor
) : ContainerDescriptorBase(container, descriptor), DescriptorHolder {

    /**
     * With PUBLICATION, concurrent first reads may each run the initializer, but the first stored
     * result wins.
     */
    override val lazyDescriptor: ResolvedType by lazy(
        LazyThreadSafetyMode.PUBLICATION,
        DispatchingLambda(this, 8)
    )
}
