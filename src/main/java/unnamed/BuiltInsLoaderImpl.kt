package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

internal class BuiltInsLoaderImpl : BuiltInsLoader {
    private val packageCache = ResourceReader()

    override fun createPackageProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        withCompat: Boolean
    ): PackageFragmentProvider {
        // Every package path is read through this loader's single ResourceReader.
        val loadResource = packageCache::invoke

        val packageFragments = BuiltInsPackage.packageFqNames.map { packageFqName ->
            val path = SerializerProtocol.getResourcePath(packageFqName)
            // A missing resource fails with IllegalStateException instead of skipping that
            // package.
            val stream = loadResource(path) ?: error("Resource not found in classpath: $path")
            BuiltInsPackageFragmentFactory.create(
                packageFqName, storageManager, builtInsModule, stream, withCompat
            )
        }
        val packageFragmentProvider = CompositePackageFragmentProvider(packageFragments)
        // The same factory also serves as notFoundClasses, so annotation loading and unresolved
        // classes share it.
        val descriptorFactory = BuiltInClassDescriptorFactory(storageManager, builtInsModule)

        val components = DeserializationComponents(
            storageManager = storageManager,
            moduleDescriptor = builtInsModule,
            classDataFinder = PackageClassFinder(packageFragmentProvider),
            annotationAndConstantLoader = AnnotationAndConstantLoaderImpl(builtInsModule, descriptorFactory, SerializerProtocol),
            packageFragmentProvider = packageFragmentProvider,
            errorReporter = ErrorReporter.DO_NOTHING,
            lookupTracker = LookupTracker.DO_NOTHING,
            fictitiousClassDescriptorFactories = classDescriptorFactories,
            notFoundClasses = descriptorFactory,
            additionalClassPartsProvider = additionalClassPartsProvider,
            platformDependentDeclarationFilter = platformDependentDeclarationFilter,
            extensionRegistryLite = SerializerProtocol.extensionRegistry,
            samConversionResolver = SamConversionResolverImpl(storageManager, emptyList())
        )
        // Fragments are initialized only after the components exist, because the components need
        // the provider that wraps these same fragments.
        packageFragments.forEach { it.initialize(components) }

        return packageFragmentProvider
    }
}
