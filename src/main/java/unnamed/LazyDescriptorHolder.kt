/*
 * A property reference whose return type is built lazily. Both constructors only forward to the
 * superclass.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

class LazyDescriptorHolder : PropertyReference, ReadableProperty {
    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver) {
    }

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor) {
    }

    /**
     * PUBLICATION lets racing threads each build a ReturnTypeImpl, but only the first result is
     * stored and returned.
     */
    override val _returnType: ReturnType by lazy(LazyThreadSafetyMode.PUBLICATION, {
        ReturnTypeImpl(this)
    })
}
