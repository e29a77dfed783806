/*
 * Defers building a type model until it is first used. Every overridden property forwards to the
 * delegate, which the storage manager's lazy value computes on its first read. copyWith returns
 * another lazy wrapper, so refinement also waits until the copy is accessed. toString avoids
 * forcing the computation while it is still pending.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * A type that lazily wraps another type (the "delegate"),
 * which is computed on first access.
 */
class LazyWrappedType(
    private val storageManager: StorageManager,
    private val computation: () -> AbstractEquatableModel
) : AbstractEquatableModel() {
    private val lazyValue: LazyValue = storageManager.createLazyValue(computation)

    override val primaryValue: UnwrappedType
        get() {
            var result: AbstractEquatableModel = delegate
            // Unwraps nested lazy wrappers down to a non-lazy delegate, which must be a
            // UnwrappedType or the cast fails.
            while (result is LazyWrappedType) result = result.delegate
            return result as UnwrappedType
        }

    /**
     * Shows a placeholder while the value is not yet computed or is being computed, so printing
     * the wrapper never starts or re-enters the computation.
     */
    fun describeState(): String =
        if (lazyValue.state == NOT_COMPUTED || lazyValue.state == COMPUTING) "<Not computed yet>" else delegate.toString()

    /**
     * The copy's computation reads this wrapper's delegate only when the copy itself is first
     * accessed.
     */
    override fun copyWith(kotlinTypeRefiner: KotlinTypeRefiner): AbstractEquatableModel =
        LazyWrappedType(storageManager) { delegate.copyWith(kotlinTypeRefiner) }

    override val isActive: Boolean
        get() = delegate.isActive

    override val header: TypeConstructor
        get() = delegate.header

    override val items: List<EquatableCard>
        get() = delegate.items

    override val snapshot: MemberScope2
        get() = delegate.snapshot

    override val state: AnnotationIndex
        get() = delegate.state

    /**
     * Every forwarded property reads through here, so the first access to any of them triggers the
     * computation.
     */
    val delegate: AbstractEquatableModel
        get() = lazyValue()

    override fun toString(): String {
        return describeState()
    }
}
