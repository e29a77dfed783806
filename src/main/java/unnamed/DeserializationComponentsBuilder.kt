package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class DeserializationComponentsBuilder(
   storageManager: StorageManager,
   moduleDescriptor: ModuleDescriptor,
   classDataFinder: KotlinClassDescriptorFinder,
   annotationAndConstantLoader: AnnotationAndConstantLoader,
   packageFragmentProvider: PackageFragmentProvider,
   notFoundClasses: NotFoundClasses,
   kotlinTypeChecker: KotlinTypeChecker,
   typeAttributeTranslators: TypeAttributeTranslators
) {
    val components: DeserializationComponents

    init {
        // configuration, lookup tracker and contract deserializer are fixed here but not handed to the components
        val configuration = DispatcherSet.configuration
        // The configuration, contract deserializer and module callbacks read above and below are
        // never passed into the components.
        val errorReporter = ErrorReporter.instance
        val flexibleCallbacks = moduleDescriptor.typeBuilder
        val moduleCallbacks = LookupTracker.instance
        val contractDeserializer = ContractDeserializer.instance
        val typeSettings = LookupTracker.typeSettings
        val emptyLists = EmptyLists.instance
        val macroCallbacks: MacroCallbacks
        // When the type builder is a SourceProvider, its resolved provider is used; otherwise the
        // Logger instance is the fallback.
        macroCallbacks = (flexibleCallbacks as? SourceProvider)?.resolveProvider() ?: Logger.instance
        val lookupCallbacks: LookupCallbacks
        // The same type builder check picks the lookup callbacks, falling back to
        // LookupTracker.fallback when it is not a SourceProvider.
        lookupCallbacks = (flexibleCallbacks as? SourceProvider)?.resolveProvider() ?: LookupTracker.fallback
        val classFinderResolver = ClassFinderResolver(storageManager, emptyLists)
        // Argument order must match the DeserializationComponents constructor exactly, since
        // several parameters share types.
        components = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            typeSettings,
            emptyLists,
            notFoundClasses,
            macroCallbacks,
            lookupCallbacks,
            ExtensionRegistry.instance,
            kotlinTypeChecker,
            classFinderResolver,
            typeAttributeTranslators.items,
            LookupTracker.contracts
        )
    }
}
