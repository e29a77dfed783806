/*
 * Forwards a Kotlin type's constructor, arguments, nullability, member scope and built-ins to a
 * delegate that subclasses supply through getDelegate. Refinement runs the delegate through the
 * refiner and rewraps the result with replaceDelegate. The two typed refine overrides then cast
 * that wrapped result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

abstract class AbstractDelegatingKotlinType : KotlinType() {
    abstract fun getDelegate(): KotlinType

    /**
     * Final, unlike nullability and built-ins, so subclasses cannot override what the delegate
     * reports here.
     */
    final override fun typeConstructor(): TypeConstructor {
        return getDelegate().typeConstructor()
    }

    final override fun arguments(): List<TileCR> {
        return getDelegate().arguments()
    }

    override fun isMarkedNullable(): Boolean {
        return getDelegate().isMarkedNullable()
    }

    final override fun memberScope(): MemberScope2 {
        return getDelegate().memberScope()
    }

    override fun builtIns(): AnnotationIndex {
        return getDelegate().builtIns()
    }

    abstract fun replaceDelegate(newDelegate: KotlinType?): AbstractDelegatingKotlinType

    override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        return refineType(kotlinTypeRefiner) as UnwrappedType
    }

    override fun refineSimpleType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractEquatableModel {
        return refineType(kotlinTypeRefiner) as AbstractEquatableModel
    }

    /**
     * Both typed refine overrides route through here, so their casts throw if replaceDelegate
     * returns a different kind of type.
     */
    open fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        val type = kotlinTypeRefiner.transform(getDelegate()) as KotlinType
        return replaceDelegate(type)
    }
}
