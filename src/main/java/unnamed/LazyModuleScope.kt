/*
 * Holds a class descriptor and gives out a member scope that is computed lazily and then reused.
 * The constructor builds scopeForOwnerModule as a LazyValue over the given storage provider, with
 * a DispatchingLambda bound to this object as its computation. getRefinedScope reads that value
 * through the delegated property reference kept in propertyDelegates[0].
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as MemberScope2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class LazyModuleScope(
    @JvmField val moduleDescriptor: ClassDescriptor,
    storageManager: StorageProvider,
    @JvmField val computation: Function1<Any, Any?>,
    @JvmField val kotlinTypeRefiner: KotlinTypeRefiner
) {
    @JvmField
    val scopeForOwnerModule: LazyValue

    init {
        // The storage provider must be a DefaultStorage, or the cast throws ClassCastException
        // during construction.
        val compute = DispatchingLambda(this, 13)
        this.scopeForOwnerModule =
            LazyValue(storageManager as DefaultStorage, compute)
    }

    fun getRefinedScope(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope2 {
        val module = ParameterUtils.moduleOf(moduleDescriptor)
        // only the default refiner is accepted; the owner module's scope is always returned
        kotlinTypeRefiner as DefaultTypeRefiner
        // The value is read through propertyDelegates[0] and cast to MemberScope2. Any refiner
        // that passes the cast above gets this same scope.
        return StorageUtils
            .getValue(
                scopeForOwnerModule,
                propertyDelegates[0]
            ) as MemberScope2
    }

    companion object {
        /**
         * Its single entry describes scopeForOwnerModule by name and by JVM getter signature, and
         * getRefinedScope reads it by index 0.
         */
        @JvmField
        val propertyDelegates: Array<PropertyRef> = arrayOf(
            ReflectionFactory.property1(
                DelegatedPropertyRef(
                    ReflectionFactory.getOrCreateKotlinClass(LazyModuleScope::class.java),
                    "scopeForOwnerModule",
                    "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"
                )
            )
        )

        @JvmField
        val DEFAULT_ACTION = IndexedAction(19, 0)
    }
}
