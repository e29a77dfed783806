/*
 * Annotation descriptor whose value arguments are computed lazily. init wraps a DispatchingLambda
 * in a LazyValue backed by the resolve context's storage manager. getAllValueArguments reads that
 * lazy value through the stored property reference and casts the result to a Map.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class LazyAnnotationDescriptor2(
    annotation: JavaAnnotation,
    c: ResolveContext,
) :
    LazyAnnotationBase(
        c,
        annotation,
        AnnotationFqNames.descriptorName
    ) {
    companion object {
        /**
         * Static array whose only entry, at index 0, is the reference for allValueArguments that
         * getAllValueArguments passes to StorageUtils.getValue.
         */
        @JvmField
        val propertyDelegates: Array<PropertyReference> = arrayOf<PropertyReference>(
            ClassMappingKt.propertyOf(
                PropertyReferenceImpl(
                    ClassMappingKt.kotlinClassOf(
                        LazyAnnotationDescriptor2::class.java
                    ),
                    "allValueArguments",
                    "getAllValueArguments()Ljava/util/Map;"
                )
            )
        )
    }

    override fun getAllValueArguments(): Map<*, *> {
        return StorageUtils.getValue(
            allValueArgumentsLazy,
            propertyDelegates[0]
        ) as Map<*, *>
    }

    val allValueArgumentsLazy: LazyValue

    init {
        val storageManager = c.getStorageManager()
        val compute = DispatchingLambda(this, 17)
        // The storage manager must be a StorageManagerImpl; any other implementation throws
        // ClassCastException.
        val lockBasedManager = storageManager as StorageManagerImpl
        allValueArgumentsLazy = LazyValue(lockBasedManager, compute)
    }
}
