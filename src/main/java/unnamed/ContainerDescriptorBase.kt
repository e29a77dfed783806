/*
 * Routes descriptor lookups and two-argument calls through one Accessor built from this instance
 * on first use. Publication mode lets racing threads each build one, but only one result is kept.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

open class ContainerDescriptorBase(container: DeclarationContainer, descriptor: PropertyDescriptor) : MemberCallable(
    container, descriptor
), Function2<Any?, Any?, Any?> {
    val lazyImpl = lazy(LazyThreadSafetyMode.PUBLICATION) { Accessor(this) }

    init {
        // Created alongside the accessor; its value is never read.
        lazy(LazyThreadSafetyMode.PUBLICATION) { resolveDelegate() }
    }

    /**
     * Both overrides return that same accessor, so its type must satisfy both return types.
     */
    final override fun getLocaleList(): NoArgMarker = lazyImpl.value
    final override fun computeDescriptor(): MemberAccessor = lazyImpl.value

    /**
     * The first call made here also creates the accessor.
     */
    final override operator fun invoke(p1: Any?, p2: Any?): Any? = lazyImpl.value.invoke(p1, p2)
}
