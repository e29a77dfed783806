/*
 * Serves package fragments from a fixed list and matches them to a requested fully qualified name
 * by equality. Lookups scan the whole list each time, and nothing is cached.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.FqName

class CompositePackageFragmentProvider(packageFragments: ArrayList<InternalPackageFragment>) : FragmentProvider2 {
    private val packageFragments: Collection<InternalPackageFragment> = packageFragments

    /**
     * Returns true when any fragment's fqName equals the requested name.
     */
    override fun containsPackage(fqName: FqName): Boolean =
        packageFragments.find { it.fqName == fqName } != null

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragment>) {
        // Appends the matches to the caller's collection and leaves its existing entries in place.
        packageFragments.addAll(this.packageFragments.filter { it.fqName == fqName })
    }

    override fun getSubPackages(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        packageFragments.asSequence().map(LazyLoader::invoke).filter(IntervalFilter(fqName, 0)).toList()

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> =
        packageFragments.filter { it.fqName == fqName }
}
