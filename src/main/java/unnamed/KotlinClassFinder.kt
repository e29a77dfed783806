/*
 * Turns a class request's id into a binary class name and loads it through the given class loader,
 * returning null when nothing loads.
 */
package unnamed

class ClassLoaderClassFinder(
    val classLoader: ClassLoader,
) {
    fun findKotlinClass(request: ClassRequest): KClassHolder? {
        val classId = request.classId

        val fqName = classId.packageFqName
        // Nested names use '$' in binary form, so Outer.Inner becomes Outer$Inner.
        val className = classId.relativeClassName.asString().replace('.', '$')

        // A root package adds no prefix.
        val name = if (fqName.isRoot) {
            className
        } else {
            "${fqName.asString()}.$className"
        }

        val clazz = classLoader.loadClassOrNull(name) ?: return null

        return KClassHolder(clazz)
    }
}
