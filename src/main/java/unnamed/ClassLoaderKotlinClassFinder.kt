/*
 * Turns a Kotlin class identifier or a reflected Java class into a JVM binary name and loads that
 * name through the given class loader. Both lookup paths end in findClassByName, which wraps the
 * loaded class via ClassRefFactory in a BinaryClassSourceElement, or returns null when
 * loadClassOrNull does.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassLoaderKotlinClassFinder(
    val classLoader: ClassLoader,
) : KotlinClassFinder {

    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): OwnerLocator? {
        // Binary names separate nested classes with '$', so a relative name "Outer.Inner" becomes
        // "Outer$Inner".
        val unqualifiedAsciiNames = classId.relativeClassName.asString().replace('.', '$')
        // A class in the root package gets no prefix, which avoids a leading dot.
        val actualName = if (!classId.packageFqName.isRoot) {
            "${classId.packageFqName}.$unqualifiedAsciiNames"
        } else {
            unqualifiedAsciiNames
        }
        return findClassByName(actualName)
    }

    fun findKotlinClass(javaClass: JavaClassElement, jvmMetadataVersion: JvmMetadataVersion): BinaryClassSourceElement? {
        val fqName = (javaClass as ReflectedJavaClass).fqName ?: return null
        return findClassByName(fqName.asString())
    }

    val packageCache = ResourceReader()

    fun findClassByName(name: String): BinaryClassSourceElement? {
        return loadClassOrNull(classLoader, name)
            ?.let(ClassRefFactory::create)
            ?.let { lightClassRef ->
                BinaryClassSourceElement(lightClassRef)
            }
    }
}
