/*
 * Supplies a provider that holds no package fragments: iterating yields nothing, every lookup by
 * name returns null, and it always reports itself empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

class EmptyPackageFragmentProvider : ProviderBase {

    override fun iterator(): Iterator<PackageFragment> {
        return emptyList<PackageFragment>().iterator()
    }

    override fun computePackageFragment(fqName: FqName): PackageFragment? {
        return null
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun toString(): String {
        return "EMPTY"
    }
}
