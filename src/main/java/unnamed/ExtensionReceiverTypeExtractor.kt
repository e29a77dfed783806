package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as ReceiverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType as AbstractEquatableModel

internal object ExtensionReceiverTypeExtractor : (ReceiverContext) -> AbstractEquatableModel {

    override fun invoke(it: ReceiverContext): AbstractEquatableModel {
        // Throws NullPointerException when the context has no extension receiver parameter.
        return it.extensionReceiverParameter!!.type
    }
}
