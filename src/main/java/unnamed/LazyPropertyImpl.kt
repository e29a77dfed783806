/*
 * Exposes a property whose value holder is created lazily on first use, from either a descriptor
 * constructor or a name, signature and receiver constructor. Calls to invoke, getter and accessor
 * all go through one shared holder instance.
 */
package unnamed

internal open class LazyPropertyImpl : PropertyBase, InvokableProperty {
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor) {
        valueLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { ValueHolder(this) }
        // Built but never kept
        lazy(LazyThreadSafetyMode.PUBLICATION) { DescriptorHolder(this) }
    }

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    ) {
        valueLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { ValueHolder(this) }
        // Built but never kept
        lazy(LazyThreadSafetyMode.PUBLICATION) { DescriptorHolder(this) }
    }

    /**
     * With PUBLICATION mode, concurrent first readers may each build a ValueHolder, but only the
     * first stored one is kept and returned from then on.
     */
    private val valueLazy: Lazy<ValueHolder>

    /**
     * Reading the value goes through the holder's call(), creating the holder first if needed.
     */
    final override operator fun invoke(): Any? {
        return valueLazy.value.call()
    }

    final override fun getter(): PropertyGetter {
        return valueLazy.value
    }

    final override fun accessor(): PropertyAccessor {
        return valueLazy.value
    }
}
