/*
 * Acts as a lazy value, and the constructor's argument order picks what it does. With the resolver
 * first, it lists the declared members of the holder's scope; with the holder first, it loads the
 * class named in the holder's class source.
 */
package unnamed

class ClassForNameProvider private constructor(
    private val mode: Int,
    private val holder: ScopeHolder,
    private val resolver: ClassResolver2
) : () -> Any? {

    constructor(holder: ScopeHolder, resolver: ClassResolver2) : this(1, holder, resolver)

    constructor(resolver: ClassResolver2, holder: ScopeHolder) : this(0, holder, resolver)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val dataEntry = holder.scope
                return resolver.collectMembers(dataEntry, MemberOrigin.DECLARED)
            }
            else -> {
                // The stored class name uses '/' as the package separator
                val className = ScopeHolder.readClassSource(holder)?.metadata?.internalClassName()
                return if (className != null && className.isNotEmpty())
                    // Null or empty names give null, and a name the owner's class loader cannot
                    // find makes loadClass throw ClassNotFoundException.
                    resolver.ownerClass.classLoader.loadClass(StringFunctions.replace(className, '/', '.'))
                else
                    null
            }
        }
    }
}
