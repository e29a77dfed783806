/*
 * Models a property reference whose descriptor and backing JVM field are looked up lazily from its
 * container by name and signature. A descriptor given to the second constructor seeds a soft
 * cache; otherwise it is found on first access. javaMember reads the mapped signature's field
 * metadata first and falls back to the plain lookup only when that metadata does not apply.
 * Equality rests on container, name, signature and bound receiver.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Member
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

abstract class MemberCallable private constructor(
    override val container: DeclarationContainer,
    override val name: String,
    val signature: String,
    descriptorInitialValue: PropertyDescriptor?,
    val rawBoundReceiver: Any?
) : CallableBase(), PropertyReference {

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : this(
        container, name, signature, null, boundReceiver
    )

    /**
     * Always unbound: the receiver is UnboundReceiver, and the descriptor supplies the name, the
     * signature and the cache's first value.
     */
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : this(
        container,
        descriptor.name.asString(),
        SignatureMapper.mapSignature(descriptor).asString(),
        descriptor,
        UnboundReceiver
    )

    /**
     * PUBLICATION lets racing threads each run the lookup but keeps only the first result; a
     * member that is not a Field becomes null.
     */
    private val lazyJavaField = lazy(LazyThreadSafetyMode.PUBLICATION) {
        container.findFieldByName(name, signature) as? Field
    }

    private val descriptorCache = LazySoftValue(descriptorInitialValue) { container.findDescriptor(name, signature) }
    override val descriptor: PropertyDescriptor
        get() = descriptorCache.invoke()

    override val isSuspend: Boolean
        get() = false

    override val bound: Boolean
        get() = rawBoundReceiver != UnboundReceiver

    override val owner: TypeHandle?
        get() = computeDescriptor().javaClass.run { null }

    override val returnType: TypeHandle
        get() = computeDescriptor().returnType

    val javaMember: Member?
        get() {
            if (!descriptor.client) return null
            val jvmSignature = SignatureMapper.mapSignature(descriptor)
            if (jvmSignature is PropertySignature) {
                val fieldProto = jvmSignature.field
                // When this flag bit is clear, control skips to the lazy name-and-signature lookup
                // at the end.
                if (fieldProto.flags and 0x10 == 16) {
                    val fieldSignature = fieldProto.jvmFieldSignature
                    val extendedFlags = fieldSignature.extendedFlags
                    // both flag bits must be set before the string table is read
                    if (extendedFlags and 1 == 1 && extendedFlags and 2 == 2) {
                        val stringTable = jvmSignature.stringTable
                        return container.findFieldByName(
                            stringTable.getString(fieldSignature.nameIndex), stringTable.getString(fieldSignature.descIndex)
                        )
                    }
                    // The flag bit is set but the name and descriptor bits are not both set, so no
                    // field is resolved.
                    return null
                }
            }
            return lazyJavaField.value
        }

    abstract fun computeDescriptor(): Accessor

    override fun toString(): String {
        return ReflectionRenderer.renderDescriptor(descriptor)
    }

    override fun equals(other: Any?): Boolean {
        val that = asMemberCallable(other) ?: return false
        return container == that.container && name == that.name && signature == that.signature &&
            rawBoundReceiver == that.rawBoundReceiver
    }

    /**
     * The receiver is left out, so references that differ only by receiver are unequal yet share a
     * hash, which still keeps equals and hashCode consistent.
     */
    override fun hashCode(): Int =
        (container.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()

    companion object {
        @JvmField
        val NO_RECEIVER = Any()
    }
}
