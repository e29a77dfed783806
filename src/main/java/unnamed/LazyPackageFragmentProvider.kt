package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

abstract class LazyPackageFragmentProvider(
    storageManager: StorageManager,
    finder: ClassLoaderKotlinClassFinder,
    moduleDescriptor: ModuleDescriptor
) : PackageFragmentProviderApi {

    val storageManager: StorageManagerBase
    val finder: ClassFinder
    val moduleDescriptor: ModuleDescriptorBase

    val packageCache: PackageCache

    init {
        this.storageManager = storageManager
        this.finder = finder
        this.moduleDescriptor = moduleDescriptor
        packageCache = storageManager.createMemoizedFunction(SwitchedFunction(this, 27))
    }

    lateinit var components: PackageComponents

    override fun isEmpty(fqName: FqName): Boolean {
        val cache = packageCache.cache
        val cached = cache[fqName]
        // Uses the memoized value only when an entry exists and is not mid-computation; otherwise
        // computes directly, avoiding re-entering an in-progress computation.
        val value: PackageFragment? = if (cached != null && cached != ComputationState.COMPUTING) {
            packageCache.invoke(fqName)
        } else computePackageFragment(fqName)
        // A package counts as empty when no fragment was produced.
        return value == null
    }

    override fun addPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragment>) {
        LogHolder.addAll(packageFragments, packageCache.invoke(fqName));
    }

    /**
     * Always empty: this provider reports no subpackages regardless of filter.
     */
    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        return EmptyCollection
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        return ListUtils.toList(
            packageCache.invoke(fqName)
        )
    }

    /**
     * Returns null when no fragment exists for the name.
     */
    abstract fun computePackageFragment(fqName: FqName): LoadedPackageFragment?

}
