/*
 * Returns a callable descriptor's extension receiver type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object ExtensionReceiverTypeExtractor : (CallableDescriptor) -> KotlinType {

    override fun invoke(it: CallableDescriptor): KotlinType {
        // Throws NullPointerException when the descriptor has no extension receiver.
        return it.extensionReceiverParameter!!.type
    }
}
