/*
 * Gives models an equality based on the active flag and a strict comparison of the primary value,
 * and a hash built from the header, the items and the active flag that is cached after the first
 * computation. Subclasses supply every value. The task annotations are derived from the state.
 */
package unnamed

import java.util.List
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

abstract class AbstractEquatableModel : TaskProvider, Model {
    @JvmField
    var cachedHashCode = 0
    abstract fun isActive(): Boolean
    abstract fun getPrimaryValue(): UnwrappedType
    abstract fun getHeader(): TypeConstructor
    abstract fun getItems(): List<*>

    /**
     * Equality reads only isActive and getPrimaryValue, and the primary values go through
     * EditTextUtils.strictlyEqual with the shared comparison context.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AbstractEquatableModel) {
            return false
        }
        val equal =
            this.isActive() == other.isActive() && EditTextUtils.strictlyEqual(ComparisonContext.INSTANCE, getPrimaryValue(), other.getPrimaryValue())
        return equal
    }

    final override fun hashCode(): Int {
        val cached = cachedHashCode
        if (cached != 0) {
            return cached
        }
        val hashCode =
            if (ResultKt.usesIdentityHash(this)) super.hashCode() else ((((getHeader().hashCode() * 31) + getItems().hashCode()) * 31) + if (isActive()) 1 else 0)
        cachedHashCode = hashCode
        return hashCode
    }

    abstract fun copyWith(x: KotlinTypeRefiner): AbstractEquatableModel

    final override fun getTask(): Annotations {
        return AnnotationIndexes.toAnnotations(getState())
    }

    abstract fun getState(): AnnotationIndex

    abstract fun getSnapshot(): AnnotationIndexHolder
}
