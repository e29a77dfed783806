package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as TypeBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as TypeClassifier

/**
 * Every setter ignores its argument and returns this, so chained configuration has no effect.
 */
class SelfReturningTypeBuilder(private val builder: FunctionDescriptorImpl) : TypeBuilder {
    override fun setType(type: AbstractEquatableModel): TypeBuilder = this

    override fun setParameters(parameters: List<*>): TypeBuilder = this

    override fun setAdditionalAnnotations(additionalAnnotations: Task): TypeBuilder = this

    override fun setKind(kind: ClassKind): TypeBuilder = this

    override fun setName(name: Name): TypeBuilder = this

    override fun setNullable(): TypeBuilder = this

    override fun setSuspend(): TypeBuilder = this

    override fun setHasUserData(value: Boolean?): TypeBuilder = this

    override fun setDeprecated(): TypeBuilder = this

    override fun setInline(): TypeBuilder = this

    override fun setOperator(): TypeBuilder = this

    override fun setVisibility(visibility: TypeToken2): TypeBuilder = this

    override fun setOwner(owner: TypeClassifier): TypeBuilder = this

    override fun setExtensionReceiver(receiver: ExtensionReceiver?): TypeBuilder = this

    override fun setValueParameters(parameters: EmptyLists): TypeBuilder = this

    override fun setModality(modality: Modality): TypeBuilder = this

    /**
     * Always returns the wrapped descriptor unchanged, whatever setters were called before.
     */
    override fun build(): FunctionDescriptor2 = builder
}
