/*
 * Serves package fragments by reading them from bundled resources. The init block builds the
 * shared components from the constructor arguments, a class-data finder bound to this provider, a
 * not-found class factory and two fragment and descriptor factories. After that,
 * computePackageFragment answers each package name with a deserialized fragment or null.
 */
package unnamed

class BuiltInsPackageFragmentProvider(
    storageManager: UcdMFId7cqoRNDc2,
    finder: ClassLoaderKotlinClassFinder,
    moduleDescriptor: OyzKxRxdul,
    notFoundClasses: XCJv46MBFq8oJFmxdALcs,
    additionalClassPartsProvider: myUSyPsNKa6d866X,
    platformDependentDeclarationFilter: myUSyPsNKa6d866X,
    kotlinTypeChecker: Gc7THaIfOciQgJsF0DnRR6MS6k1mN,
    samConversionResolver: cpIs3dV6xt
) : LazyPackageFragmentProvider(
    storageManager,
    finder,
    moduleDescriptor
) {
    init {
        val classDataFinder: PackageClassFinder = PackageClassFinder(this)

        components = nqAsobkYMDe(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            NotFoundClassFactory(
                moduleDescriptor,
                notFoundClasses,
                BuiltInsResourceMapping
            ),
            this,
            DeclarationFilters.DO_NOTHING,
            DispatcherSet.DEFAULT,
            listOf(
                BuiltInsPackageFragments(
                    storageManager,
                    moduleDescriptor
                ),
                ClassDescriptorFactories(
                    storageManager,
                    moduleDescriptor
                )
            ),
            notFoundClasses,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            BuiltInsResourceMapping.resolver,
            kotlinTypeChecker,
            samConversionResolver,
            null,
            DeclarationFilter.DEFAULT
        )
    }

    override fun computePackageFragment(fqName: lqjGyiNsP9TrFRMC4M): fBbD95RI76? {
        // A name that fails the wBSkSKJNdwB9sc2gh9ycUXpbNGNg check against
        // BUILT_INS_PACKAGE_FQ_NAME gets no stream, so no resource is opened for it.
        val stream = if (!fqName.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(BuiltInsPackage.BUILT_INS_PACKAGE_FQ_NAME)) null else ResourceReader.openResourceStream(
            BuiltInsResourceMapping.getResourcePath(
                fqName
            )
        )
        // A null stream, from a rejected name or an absent resource, yields null instead of a
        // fragment.
        return if (stream == null) {
            null
        } else DeserializedPackageFragmentFactory.create(fqName, storageManager, moduleDescriptor, stream, false)
    }
}
