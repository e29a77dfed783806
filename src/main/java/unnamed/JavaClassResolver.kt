/*
 * Resolves a reflected class to its classifier: a nested class is looked up by name in the
 * inner-classes scope of its declaring class, which is resolved recursively, and a top-level class
 * is looked up in the first package fragment for its package. The top-level path casts primary to
 * PackageFragmentSource, which holds only for objects built by the first constructor.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.name.FqName

class JavaClassResolver {
    val primary: Any?
    val secondary: Any?

    constructor(packageFragmentProvider: PackageFragmentSource) {
        val javaResolverCache: EmptyResolverCache = ResolverCache.EMPTY
        primary = packageFragmentProvider
        secondary = javaResolverCache
    }

    constructor(firstMethod: Method?, secondMethod: Method?) {
        primary = firstMethod
        secondary = secondMethod
    }

    fun resolveClass(javaClass: Value): IntermediateClassifier? {
        val reflectClass = javaClass as KotlinClassResult
        val fqName: FqName? = reflectClass.fqName()
        if (fqName != null && ClassOrigin.SOURCE == null) {
            (secondary as EmptyResolverCache).javaClass
            return null
        }
        // Nesting is tested before fqName is, so a nested class is resolved through its outer
        // class even without an fqName.
        val outerClass: KotlinClassResult? = reflectClass.klass.declaringClass
            ?.let { KotlinClassResult(it) }
        if (outerClass != null) {
            val outerDescriptor: IntermediateClassifier? = this.resolveClass(outerClass)
            val scope: ClassifierScope? = outerDescriptor?.innerClassesScope()
            val classifier: Classifier? = scope
                ?.findClassifier(
                    reflectClass.name(),
                    LookupSource.FROM_JAVA_LOADER,
                )
            return classifier as? IntermediateClassifier
        }
        if (fqName == null) {
            return null
        }
        val provider = this.primary as PackageFragmentSource
        val parent: FqName = fqName.parent()
        // For a.b.C the fragments of a.b are fetched and only the first is searched; with no
        // fragment the result is null.
        val fragment: JavaPackageFragment? = CollectionHelpers.firstOrNull(
            provider.fragmentsFor(parent)
        ) as JavaPackageFragment?
        return fragment?.let {
            it.packageScope.javaScope.findClassByJava(reflectClass.name(), reflectClass)
        }
    }
}
