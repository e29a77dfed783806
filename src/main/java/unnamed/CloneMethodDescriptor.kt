/*
 * Supplies a member scope whose only descriptor is a function named "clone" on the containing
 * class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * Member scope that declares the 'clone' function of the containing class.
 */
class CloneMethodDescriptor(storageManager: StorageManager,
                            containingClass: ClassDescriptor) : LazyDescriptorScope(storageManager, containingClass) {
    /**
     * Builds one MemberFunction with the class as receiver and three empty lists. Its return type
     * comes from ParameterUtils.of(containingClass).baseType(). It has open modality and default
     * visibility, and is wrapped in a one-element list.
     */
    override fun computeDescriptors(): List<CallableMemberDescriptor> {
        val function = MemberFunction.create(containingClass, cloneName, DeclarationKind.DECLARATION, DescriptorSource.DEFAULT)
        function.initialize(
                null,
                containingClass.receiverParameter(),
                emptyList(),
                emptyList(),
                emptyList(),
                ParameterUtils.of(containingClass).baseType(),
                Modality.OPEN,
                Visibilities.DEFAULT
        )
        return ListFactory.singletonList(function)
    }

    companion object {
        /**
         * Shared by every instance, so each scope names its function with the same Name.
         */
        val cloneName = Name.identifier("clone")
    }
}
