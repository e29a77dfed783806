/*
 * Describes a member descriptor built from serialized data. It keeps a proto message, a name
 * resolver, a type table, a version requirement table and a container source next to the state
 * held by BaseDescriptor. The suspend, tailrec, external and inline flags are always false.
 * Base-class copying comes through the six-argument copy, which hands off to the five-argument
 * copy. That copy reuses the same serialized data and then carries copiedState across.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * When original is null, SourceElement.NO_SOURCE is passed to the base constructor instead.
 */
class DeserializedProperty(
        containingDeclaration: ClassDescriptor,
        source: SourceRef?,
        annotations: Annotations,
        isVar: Boolean,
        kind: MemberKind,
        override val proto: ProtoMessage,
        override val nameResolver: NameResolverType,
        override val typeTable: ContributionRegistry,
        val versionRequirementTable: VersionRequirementTable,
        override val containerSource: LabeledSource?,
        original: SourceElement?
) : BaseDescriptor(containingDeclaration, source, annotations, isVar, kind, original ?: SourceElement.NO_SOURCE), CompositeSink {

    /**
     * These four flags are fixed at false and are never read from proto.
     */
    override val isSuspend: Boolean get() = false
    override val isTailrec: Boolean get() = false
    override val isExternal: Boolean get() = false
    override val isInline: Boolean get() = false

    /**
     * The name argument is not used; the result comes from the five-argument copy with the other
     * arguments unchanged.
     */
    override fun copy(
            kind: MemberKind,
            newOwner: DeclarationDescriptor,
            descriptor: FunctionDescriptor2?,
            source: SourceElement,
            annotations: Annotations,
            name: Name
    ): BaseDescriptor = copy(kind, newOwner, descriptor, source, annotations)

    fun copy(
            kind: MemberKind,
            newOwner: DeclarationDescriptor,
            descriptor: FunctionDescriptor2?,
            source: SourceElement,
            annotations: Annotations
    ): DeserializedProperty {
        // The casts throw ClassCastException if newOwner is not a ClassDescriptor or descriptor
        // is not a SourceRef; source becomes the copy's original.
        val copied = DeserializedProperty(
                newOwner as ClassDescriptor,
                descriptor as SourceRef?,
                annotations,
                isVar,
                kind,
                proto,
                nameResolver,
                typeTable,
                versionRequirementTable,
                containerSource,
                source
        )
        // copiedState is not a constructor argument, so without this assignment the new instance
        // would not carry over this descriptor's copiedState.
        copied.copiedState = copiedState
        return copied
    }
}
