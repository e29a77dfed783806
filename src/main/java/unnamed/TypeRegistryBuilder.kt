/*
 * Declares a read-only contract for a dependency graph: the app component it sits under, plus a
 * flat set of javax.inject providers, one for each binding. Every provider is star-projected, so
 * get() returns an untyped value. Whoever reads a binding must cast it to the type it expects, and
 * a wrong cast fails only at run time. The interface holds no state and needs no order of calls.
 * Whether a get() builds a new instance or returns a shared one depends on how the implementing
 * graph scopes that binding.
 */
package unnamed

import javax.inject.Provider

/**
 * The main activity's component (the graph DeepLinkHost.lazyComponent builds): the providers
 * DependencyActivity reads to build the activity's view-model factory and to fill its injected
 * fields, and the app's component it is a part of.
 */
interface TypeRegistryBuilder {
    /** The app's component; the activity-independent bindings come from its providers. */
    val appComponent: AppComponent

    /**
     * Provider<*> accepts a provider of any type, so the declared type here says nothing about the
     * value. Reader and graph must agree on what each member yields, and changing one binding's
     * type needs a matching change at each cast.
     */
    val accountSelectionProvider: Provider<*>
    val accountSelectionViewModelProvider: Provider<*>
    val activationStepsProvider: Provider<*>
    val activityProvider: Provider<*>
    val activationTopStepsProvider: Provider<*>
    val activationActionProvider: Provider<*>
    val alphaMask: Provider<*>
    val assetPool: Provider<*>
    val betProvider: Provider<*>
    val borderWidth: Provider<*>
    val bufferPool: Provider<*>
    val ccpaHelper: Provider<*>
    val cicerone: Provider<*>
    val connectionProvider: Provider<*>
    val dataSource: Provider<*>
    val duoAuthProvider: Provider<*>
    val editorProvider: Provider<*>
    val entityRegistry: Provider<*>
    val eventSink: Provider<*>
    val featureProvider: Provider<*>
    val feedProvider: Provider<*>
    val feedUrl: Provider<*>
    val flowProvider: Provider<*>
    val fragmentManager: Provider<*>
    val gamePad: Provider<*>
    val gridColumns: Provider<*>
    val groupHeader: Provider<*>
    val handlerQueue: Provider<*>
    val helpProvider: Provider<*>
    val helperBundle: Provider<*>
    val holderCount: Provider<*>
    val hoverState: Provider<*>
    val infoPanel: Provider<*>
    val inputMapper: Provider<*>
    val instructionListProvider: Provider<*>
    val interpolator: Provider<*>
    val jobQueue: Provider<*>
    val kernelSize: Provider<*>
    val keyDeprecationHandler: Provider<*>
    val lifecycleObservers: Provider<*>
    val listAdapter: Provider<*>
    val localRouter: Provider<*>
    val marginInsets: Provider<*>
    val menuItems: Provider<*>
    val messagesProvider: Provider<*>
    val mixer: Provider<*>
    val navigationCoordinator: Provider<*>
    val navigator: Provider<*>
    val nextToken: Provider<*>
    val normalizedScale: Provider<*>
    val optionsMap: Provider<*>
    val orderQueue: Provider<*>
    val outlineColor: Provider<*>
    val paddingSize: Provider<*>
    val pendingTasks: Provider<*>
    val pivotCoords: Provider<*>
    val playlistEntries: Provider<*>
    val primaryColor: Provider<*>
    val profileProvider: Provider<*>
    val promoProvider: Provider<*>
    val pushHandlerProvider: Provider<*>
    val queueSize: Provider<*>
    val quotaLimit: Provider<*>
    val renderer: Provider<*>
    val renderer2: Provider<*>
    val replaceAddressesFirstPart: Provider<*>
    val reporterProvider: Provider<*>
    val retryCount: Provider<*>
    val routesCallback: Provider<*>
    val rulesProvider: Provider<*>
    val screenEntryProvider: Provider<*>
    val stateMachine: Provider<*>
    val storiesProvider: Provider<*>
    val stepDescriptionProvider: Provider<*>
    val strategySelectionProvider: Provider<*>
    val storyItemProvider: Provider<*>
    val successHandler: Provider<*>
    val supportProvider: Provider<*>
    val termsProvider: Provider<*>
    val timeoutMillis: Provider<*>
    val tradingTimeProvider: Provider<*>
    val traderProvider: Provider<*>
    val tradingOptionsAmountProvider: Provider<*>
    val timeSettingsProvider: Provider<*>
    val platformChartProvider: Provider<*>
    val userAgent: Provider<*>
    val viewModelFactory: Provider<*>
    val windowHandle: Provider<*>
    val xOffset: Provider<*>
    val yearValue: Provider<*>
    val zeroPoint: Provider<*>
    /** The activation screen's view model (PartsHostFragment's PartsViewModel). */
    val activationPartsProvider: Provider<*>
}
