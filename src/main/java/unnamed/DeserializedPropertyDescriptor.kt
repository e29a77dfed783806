/*
 * Describes a property read from serialized metadata, keeping its proto, name resolver, type
 * table, version requirement table and container source next to the flags passed to
 * PropertyDescriptorBase, whose source element is always NoSourceElement.INSTANCE.
 * createSubstitutedCopy makes a new descriptor with the given owner, modality, visibility, kind
 * and name, reusing every deserialized table.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

class DeserializedPropertyDescriptor(
    containingDeclaration: DeclarationDescriptor,
    original: PropertyDescriptor?,
    annotations: Task,
    modality: VisibilityKind,
    visibility: TypeToken2,
    isVar: Boolean,
    name: Name,
    kind: MemberKind,
    isLateInit: Boolean,
    isConst: Boolean,
    isExternal: Boolean,
    isDelegated: Boolean,
    isExpect: Boolean,
    override val proto: PropertyProto,
    override val nameResolver: NameResolver,
    override val typeTable: ContributionRegistry,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: LabeledSource?) : PropertyDescriptorBase(containingDeclaration, original, annotations, modality, visibility, isVar, name, kind, NoSourceElement.INSTANCE,
    isLateInit, isConst, isExpect, false, isExternal, isDelegated), Deserialized {

    /**
     * Reads the value from the IS_EXTERNAL_PROPERTY flag in proto.flags, not from the isExternal
     * constructor argument.
     */
    override val isExternal: Boolean
        get() {
            return FlagHelper.isFlagSet(Flags.IS_EXTERNAL_PROPERTY, this.proto.flags, "IS_EXTERNAL_PROPERTY.get(proto.flags)")
        }

    override fun createSubstitutedCopy(newOwner: DeclarationDescriptor, newModality: VisibilityKind, newVisibility: TypeToken2, original: PropertyDescriptor?, kind: MemberKind, newName: Name): PropertyDescriptorBase {
        // Passing isExternal here carries over the flag-derived value, not the original argument.
        return DeserializedPropertyDescriptor(newOwner, original, annotations, newModality, newVisibility, isVar, newName, kind, isLateInit, isConst, isExternal, isDelegated, isExpect, proto, nameResolver, typeTable, versionRequirementTable, containerSource)
    }
}
