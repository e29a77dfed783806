/*
 * Presents a PropertyDescriptor whose answers come from one delegate. The delegate is built once
 * with error-property settings and then given its type by the init block. Flags are read as
 * delegate properties and other answers through delegate methods, all returned unchanged. Results
 * such as substitute, getOriginal and newCopyBuilder come straight from the delegate, so callers
 * can get the delegate's objects rather than this wrapper.
 */
package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

/**
 * Every PropertyDescriptor member forwards to one fixed delegate built from error-property defaults,
 * except accept, which always returns null without consulting the delegate.
 */
class PropertyDescriptorDelegate : PropertyDescriptor {

    /**
     * Built with FINAL modality, OPEN visibility, the default type comparator, a DECLARATION kind
     * and no element source. Its name is the debug text of ErrorTypes.ERROR_PROPERTY.
     */
    @JvmField
    val delegate = PropertyDescriptorImpl.create(
        Modality.FINAL,
        Visibility.OPEN,
        TypeComparator.DEFAULT,
        true,
        Name.of(ErrorTypes.ERROR_PROPERTY.getDebugText()),
        DeclarationKind.DECLARATION,
        ElementSource.NONE
    )

    /**
     * Must stay below the delegate field, because Kotlin runs property initializers and init
     * blocks top to bottom. It passes PROPERTY_TYPE, the same empty list for both list arguments,
     * and null for the two middle ones.
     */
    init {
        val emptyList = EmptyLists.EMPTY

        delegate.setType(
            Modality.PROPERTY_TYPE,
            emptyList,
            null,
            null,
            emptyList
        )
    }
    override fun isOpen(): Boolean {
        return delegate.open
    }

    override fun isExpanded(): Boolean {
        return delegate.expanded
    }

    /**
     * Returns whatever the delegate's substitute returns, so the result is not wrapped in this
     * class.
     */
    override fun substitute(substitutor: TypeSubstitutor): PropertyDescriptor {
        return delegate.substitute(substitutor)
    }

    /**
     * Answers the delegate's original, not this wrapper.
     */
    override fun getOriginal(): PropertyDescriptor? {
        return delegate.getOriginal()
    }

    override fun getDispatchReceiverParameter(): DeclarationDescriptor? {
        return delegate.getDispatchReceiverParameter()
    }

    override fun getReturnType(): ElementSource? {
        return delegate.getReturnType()
    }

    override fun isHidden(): Boolean {
        return delegate.hidden
    }

    override fun getIteration(): DelegatingMessageSource? {
        return delegate.getIteration()
    }

    override fun getGetter(): Kind? {
        return delegate.getterDescriptor
    }

    override fun getSetter(): SetterDescriptor? {
        return delegate.setterDescriptor
    }

    override fun isDefault(): Boolean {
        return delegate.isDefault()
    }

    override fun isConst(): Boolean {
        return delegate.constant
    }

    override fun getCompanion(): ValueType? {
        return delegate.getCompanion()
    }

    /**
     * Passes visitor and data straight through, so the visitor sees the delegate's answers.
     */
    override fun <R, D> visit(visitor: CallContext?, data: D): R {
        return delegate.visit(visitor, data)
    }

    override fun isExternal(): Boolean {
        return delegate.external
    }

    override fun getOverridden(): ArrayList<*>? {
        return delegate.getOverridden()
    }

    override fun accept(sentinel: Sentinel?): Any? {
        return null
    }

    override fun getContextReceivers(): Collection<*>? {
        return delegate.getContextReceivers()
    }

    override fun getAnnotations(): Annotations {
        return delegate.getAnnotations()
    }

    override fun getVisibility(): Visibility? {
        return delegate.getVisibility()
    }

    override fun getName(): Name {
        return delegate.getName()
    }

    override fun getType(): ValueType? {
        return delegate.getType()
    }

    override fun getReturnTypeOverridden(): ReturnTypeInfo? {
        return delegate.overriddenReturnType
    }

    /**
     * Answers the delegate's primaryAccessor; getSecondAccessor below answers its
     * secondaryAccessor.
     */
    override fun getAnnotationsList(): AccessorDescriptor {
        return delegate.primaryAccessor
    }

    override fun getTypeParameters(): List<*> {
        return delegate.getTypeParameters()
    }

    override fun getOwner(): DeclarationKind {
        return delegate.getOwner()
    }

    override fun getValueParameters(): List<*>? {
        return delegate.getValueParameters()
    }

    override fun isInline(): Boolean {
        return delegate.inline
    }

    override fun getExtensionReceiver(): Kind? {
        return delegate.receiverDescriptor
    }

    override fun isSuspend(): Boolean {
        return delegate.isSuspend()
    }

    override fun getOverriddenList(): List<*>? {
        return delegate.getOverriddenList()
    }

    /**
     * All four arguments go to the delegate, so the builder copies the delegate and not this
     * wrapper.
     */
    override fun newCopyBuilder(
        newOwner: DeclarationDescriptor?,
        visibility: Visibility?,
        accessLevel: AccessLevel?,
        kind: DeclarationKind?
    ): MutableGraphMap? {
        return delegate.newCopyBuilder(newOwner, visibility, accessLevel, kind)
    }

    override fun getInitializer(): Initializer? {
        return delegate.getInitializer()
    }

    override fun getSecondAccessor(): AccessorDescriptor? {
        return delegate.secondaryAccessor
    }

    /**
     * The one member that changes the delegate. Since every getter reads the same delegate object,
     * later calls on this wrapper see the new overridden descriptors wherever the delegate exposes
     * them.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<*>) {
        delegate.setOverriddenDescriptors(overriddenDescriptors)
    }
}
