/*
 * Satisfies the builder interface with setters that ignore their arguments and return the same
 * instance, so a chain of calls changes nothing. build hands back the FunctionDescriptorImpl
 * passed to the constructor, whatever was set before.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class SelfReturningTypeBuilder(private val builder: FunctionDescriptorImpl) : KotlinBuiltIns {
    /**
     * Each setter from here on follows the same pattern of returning this, which keeps fluent
     * chains working.
     */
    override fun setType(type: AbstractEquatableModel): KotlinBuiltIns = this

    override fun setParameters(parameters: List<*>): KotlinBuiltIns = this

    override fun setAdditionalAnnotations(additionalAnnotations: Task): KotlinBuiltIns = this

    override fun setKind(kind: ClassKind): KotlinBuiltIns = this

    override fun setName(name: Name): KotlinBuiltIns = this

    override fun setNullable(): KotlinBuiltIns = this

    override fun setSuspend(): KotlinBuiltIns = this

    override fun setHasUserData(value: Boolean?): KotlinBuiltIns = this

    override fun setDeprecated(): KotlinBuiltIns = this

    override fun setInline(): KotlinBuiltIns = this

    override fun setOperator(): KotlinBuiltIns = this

    override fun setVisibility(visibility: TypeToken2): KotlinBuiltIns = this

    override fun setOwner(owner: DeclarationDescriptor): KotlinBuiltIns = this

    override fun setExtensionReceiver(receiver: ExtensionReceiver?): KotlinBuiltIns = this

    override fun setValueParameters(parameters: EmptyLists): KotlinBuiltIns = this

    override fun setModality(modality: Modality): KotlinBuiltIns = this

    /**
     * Returns the same instance on every call instead of creating a new one.
     */
    override fun build(): FunctionDescriptor2 = builder
}
