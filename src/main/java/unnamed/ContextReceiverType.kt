/*
 * Pairs a receiver type with the descriptor it came from; the constructor used sets kind, which
 * toString relies on to cast descriptor back to its type and choose a label.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ContextReceiverType : TypeSubstitutionOwner, ContextReceiver {
    // 0: created for a class descriptor, 1: created for a declaration descriptor
    val kind: Int
    val descriptor: Any
    val original: ReceiverValue?

    constructor(
        declarationDescriptor: ReceiverContext,
        receiverType: TypeRef,
        original: ReceiverValue?
    ) : super(receiverType) {
        kind = 1
        descriptor = declarationDescriptor
        this.original = original
    }

    constructor(
        classDescriptor: ClassDescriptor,
        receiverType: TypeRef,
        original: ReceiverValue?
    ) : super(receiverType) {
        kind = 0
        descriptor = classDescriptor
        this.original = original
    }

    override fun toString(): String {
        // Kind 0 prints the receiver type before the class descriptor; kind 1 prints only the
        // declaration descriptor.
        return if (kind == 0)
            type.toString() + ": Ctx { " + descriptor as ClassDescriptor + " }"
        else
            "Cxt { " + descriptor as ReceiverContext + " }"
    }
}
