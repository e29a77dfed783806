/*
 * Presents a Java element's annotations as descriptors, mapping each raw annotation on demand
 * through a memoized function from the context's storage manager. Both iteration and lookup by
 * name go through that function. Each also adds a descriptor from
 * AnnotationResolver.resolveAnnotation, for a fixed name during iteration and for the requested
 * name during lookup. Entries that map to null are dropped.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

class LazyAnnotations(c: PagingHintsHolder, annotationOwner: AnnotatedElement, val canInherit: Boolean) : Task {
    val context: PagingHintsHolder
    
    val annotationOwner: AnnotatedElement
    
    val annotations: MemoizedFunction<JavaAnnotation, AnnotationDescriptor?>
    
    init {
        this.context = c
        this.annotationOwner = annotationOwner
        val storageManager = c.context.storageManager
        // Each JavaAnnotation is mapped through AnnotationResolver.mapAnnotation with this
        // object's context and canInherit, and the result comes from the storage manager's
        // memoized function.
        annotations = storageManager.createMemoizedFunction<JavaAnnotation, AnnotationDescriptor?> { annotation ->
            AnnotationResolver.mapAnnotation(annotation, context, canInherit)
        }
    }
    
    override fun iterator(): Iterator<AnnotationDescriptor> {
        val owner = annotationOwner
        val mapped: Sequence<AnnotationDescriptor?> = owner.annotations.asSequence().map(annotations)
        val withImplicit: Sequence<AnnotationDescriptor?> = mapped.plus(AnnotationResolver.resolveAnnotation(KnownFqNames.implicitAnnotation, owner, context))
        return withImplicit.filterNotNull().iterator()
    }
    
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val owner = annotationOwner
        val annotationReferenceByFqName: JavaAnnotation? = owner.findAnnotation(fqName)
        // A declared annotation that maps to a descriptor takes priority. If it is absent or maps
        // to null, lookup falls back to resolving fqName against the owner.
        if (annotationReferenceByFqName != null) {
            val application: AnnotationDescriptor? = annotations.invoke(annotationReferenceByFqName)
            if (application != null) {
                return application
            }
        }
        return AnnotationResolver.resolveAnnotation(fqName, owner, context)
    }
    
    override fun isEmpty(): Boolean {
        val owner = annotationOwner
        if (owner.annotations.isEmpty()) {
            // the owner's own check is evaluated but does not change the result
            owner.isEmpty()
            return true
        }
        return false
    }
    
    override fun hasAnnotation(fqName: FqName): Boolean {
        return CoroutineLauncher.hasAnnotation(this, fqName)
    }
    
}
