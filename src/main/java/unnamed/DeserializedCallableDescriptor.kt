/*
 * Describes a callable member read from a serialized ProtoBuf.Property, holding the proto together
 * with the name resolver, type table and version requirement table that interpret it. Substitution
 * builds a new descriptor that shares all of these, so each copy reads the same serialized data.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * A null source becomes SourceElement.NO_SOURCE before it reaches the superclass.
 */
class DeserializedCallableDescriptor(
    containingDeclaration: DeclarationDescriptor,
    original: CallableMemberDescriptor?,
    annotations: Annotations,
    name: Name,
    kind: CallableMemberDescriptor.Kind,
    proto: ProtoBuf.Property,
    nameResolver: NameResolver,
    typeTable: ContributionRegistry,
    versionRequirementTable: VersionRequirementTable,
    containerSource: LabeledSource?,
    source: SourceElement?
) : CallableMemberDescriptor(
    containingDeclaration,
    original,
    annotations,
    name,
    kind,
    source ?: SourceElement.NO_SOURCE
), CompositeSink {
    final override val proto: ProtoBuf.Property = proto

    final override val nameResolver: NameResolver = nameResolver

    final override val typeTable: ContributionRegistry = typeTable

    val versionRequirementTable: VersionRequirementTable = versionRequirementTable

    override val containerSource: LabeledSource? = containerSource

    override fun doSubstitute(
        kind: Kind,
        newOwner: DeclarationDescriptor,
        originalFunction:
        FunctionDescriptor?,
        source: SourceElement
        ,
        annotations: Annotations,
        newName: Name?
    ): FunctionDescriptorBase {
        // Throws ClassCastException if originalFunction is non-null but not a
        // CallableMemberDescriptor; null passes through.
        val original = originalFunction as CallableMemberDescriptor?
        val name0 = if (newName != null) newName else getName()
        val result: FunctionDescriptorBase = DeserializedCallableDescriptor(
            newOwner,
            original,
            annotations,
            name0,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            source
        )
        // The initial signature descriptor is not passed through the constructor, so it is copied
        // here; without this step the copy would lose it.
        result.initialSignatureDescriptor = initialSignatureDescriptor
        return result
    }
}
