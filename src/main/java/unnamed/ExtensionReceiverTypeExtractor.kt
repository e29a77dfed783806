package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as ReceiverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ExtensionReceiverTypeExtractor : (ReceiverContext) -> KotlinType {

    override fun invoke(it: ReceiverContext): KotlinType {
        // Throws NullPointerException when the context has no extension receiver parameter.
        return it.extensionReceiverParameter!!.type
    }
}
