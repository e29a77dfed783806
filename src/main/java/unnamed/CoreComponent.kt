package unnamed

import android.content.Context
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider as JProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Holds the process-wide core component: FragmentLambda kind 0 creates it on first use from the
 * application context and every later activity reuses it.
 */
object CoreComponentHolder {
    @Volatile
    var component: ComponentRegistry? = null
}

/**
 * The core component, built from its modules (FragmentLambda kind 0): the application context, an
 * optional value (none is given), the executor its background work runs on and two dependency
 * modules. The shared [ComponentGraph] is built over it.
 */
class ComponentRegistry(
    val contextModule: ContextModule,
    val optionalModule: OptionalModule,
    val executor: DefaultExecutor,
    val dependencyModule: DependencyModule,
    val secondDependencyModule: DependencyModule,
) {
    /** What graphs built over this component depend on: this component as their registry. */
    val dependencies: ComponentDependencies = ComponentDependencies(this)

    /** The application context the component was built with. */
    val context: Context get() = contextModule.context

    // --- The bindings the chart graph (ComponentGraph) reads ---

    /** The app's component, whose app-wide instances this component hands on (found on first use). */
    private val app: AppComponent by lazy { AppComponentLocator.getComponent(context) }

    private fun fromApp(read: (AppComponent) -> JProvider<*>): JProvider<Any?> = JProvider { read(app).get() }

    /** The application context (the indicator lines' styler and the badge take it). */
    @JvmField val appScope: JProvider<Any?> = JProvider { context }

    /** The app's preferences (the app component's PreferencesRepository). */
    @JvmField val pool: JProvider<Any?> = fromApp { it.preferencesRepositoryProvider }

    /** The app's data (AppDataRepository; the summary direction calculator's last input). */
    @JvmField val baseProvider: JProvider<Any?> = fromApp { it.mainScreenProvider }

    /** The app's experiments (ExperimentsProviderApi; the badge's). */
    @JvmField val indexSource: JProvider<Any?> = fromApp { it.experimentsProvider }

    /** The indicators' parameters (IndicatorParamsUseCase, the app component's one over the preferences). */
    @JvmField val extra: JProvider<Any?> = fromApp { it.sharedInstanceProvider }

    /**
     * The candle history (RequestCandlesHistoryUseCase: HistoryCandlesService over the app
     * component's trading repository, its ScopeKey 12).
     */
    @JvmField val settings: JProvider<Any?> =
        Providers.scoped(JProvider<Any?> { HistoryCandlesService(app.installedAppsScopeProvider.get() as TradingRepository) })

    /** The random source the direction calculators break ties with. */
    @JvmField val providerC: JProvider<Any?> = Providers.scoped(JProvider<Any?> { Random() })

    /** The random direction calculator over [providerC] (ServiceFactory2 8). */
    @JvmField val providerA: JProvider<Any?> = Providers.scoped(ServiceFactory2(providerC, 8))

    /**
     * The platform time (GetPlatformTimeUseCase): the server's time over the app's data (its
     * AppRepository and AppDataRepository, one object), the device's clock when that fails.
     */
    @JvmField val rootKey: JProvider<Any?> = JProvider { AppStartTimeProvider(baseProvider.get() as AppRepository, baseProvider.get() as AppDataRepository) }

    /** The trading assets (TradingAssetsProvider: the app component's TradingAssetSelector). */
    @JvmField val providerB: JProvider<Any?> = fromApp { it.tradingAssetSelectorProvider }

    /**
     * The value updates (SubscribeToValueUpdatesUseCase): SwitchingProvider 19's BetHistoryLoader over
     * the app's trading repository, the candle history, the app's data and the trading assets.
     */
    @JvmField val switchProvider: JProvider<Any?> =
        SwitchingProvider(fromApp { it.installedAppsScopeProvider }, settings, baseProvider, providerB, 19)

    // switchSource (the experiment worker's input, ComponentGraph's poolHolder) is the app's OneSignal
    // push tags use case, the worker's one argument; appProvider the app's chart streams
    // (ChartStreams, the indicator in use).
    @JvmField val appProvider: JProvider<Any?> = fromApp { it.chartStreamsProvider }
    @JvmField val switchSource: JProvider<Any?> = JProvider<Any?> { app.oneSignalTagsForPushesUseCaseProvider.get() }

    /** An indicator's parameters provider: ServiceFactory2 [id] over the indicators' parameters. */
    private fun params(id: Int): Any? = ServiceFactory2(extra, id).get()

    /**
     * A local direction calculator built by [build] from the inputs every one takes (the candle
     * history, the platform time, the random calculator, the trading assets, the value updates,
     * the app's data), a new one on each get.
     */
    private fun local(
        build: (HistoryDataSource, AppDataUseCase, RandomDirectionCalculator, TradingAssetSelector, SubscribeToValueUpdatesUseCase, AppDataRepository) -> Any
    ): JProvider<Any?> = JProvider {
        build(
            settings.get() as HistoryDataSource,
            rootKey.get() as AppDataUseCase,
            providerA.get() as RandomDirectionCalculator,
            providerB.get() as TradingAssetSelector,
            switchProvider.get() as SubscribeToValueUpdatesUseCase,
            baseProvider.get() as AppDataRepository,
        )
    }

    // first to fourteenth: the local direction calculators, one per indicator of the catalogue
    // (IndicatorType's but the close price and the summary), each over its parameters provider
    // (ServiceFactory2 9 to 24 but 14 and 22, in that order).
    @JvmField val first = local { h, t, r, a, u, d -> AdxIndicator(h, t, r, IndicatorCore(), a, u, params(9) as AdxParamsProvider, d) }
    @JvmField val second = local { h, t, r, a, u, d -> AroonStrategy(h, t, r, IndicatorCore(), a, u, params(10) as AroonParamsProvider, d) }
    @JvmField val third = local { h, t, r, a, u, d -> CciIndicator(h, t, r, IndicatorCore(), a, u, params(11) as IndicatorParamsProvider, d) }
    @JvmField val fourth = local { h, t, r, a, u, d ->
        BollingerBandsStrategy(h, t, r, IndicatorCore(), a, u, params(12) as BBandsParamsProvider, SecondsCandlesLocalExperiment(), d)
    }
    @JvmField val fifth = local { h, t, r, a, u, d -> IndicatorTradingStrategy(h, t, r, IndicatorCore(), a, u, params(13) as ChartIndicatorDelegate, d) }
    @JvmField val sixth = local { h, t, r, a, u, d -> StateHolder(h, t, r, IndicatorCore(), a, u, params(15) as MacdParamsProvider, SecondsCandlesLocalExperiment(), d) }
    @JvmField val seventh = local { h, t, r, a, u, d -> IndicatorTradingStrategy(h, t, r, IndicatorCore(), a, u, params(16) as MomParamsProvider, d) }
    @JvmField val eighth = local { h, t, r, a, u, d -> RsiSignalStrategy(h, t, r, IndicatorCore(), a, u, params(17) as IndicatorParamsViewModel, d) }
    @JvmField val ninth = local { h, t, r, a, u, d -> IndicatorTradingStrategy(h, t, r, IndicatorCore(), a, u, params(18) as RocParamsProvider, d) }
    @JvmField val tenth = local { h, t, r, a, u, d -> SarIndicator(h, t, r, IndicatorCore(), a, u, params(19) as SarParamsProvider, d) }
    @JvmField val eleventh = local { h, t, r, a, u, d -> IndicatorTradingStrategy(h, t, r, IndicatorCore(), a, u, params(20) as SmaParamsProvider, d) }
    @JvmField val twelfth = local { h, t, r, a, u, d -> StochasticIndicator(h, t, r, IndicatorCore(), a, u, params(21) as StochasticParamsProvider, d) }
    @JvmField val thirteenth = local { h, t, r, a, u, d -> UltOscillatorStrategy(h, t, r, IndicatorCore(), a, u, params(23) as UltOscillatorProvider, d) }
    @JvmField val fourteenth = local { h, t, r, a, u, d -> WillRIndicator(h, t, r, IndicatorCore(), a, u, params(24) as WillIndicatorUseCase, d) }

    // Bindings whose classes no file provides yet: asking for one fails with its name.
    @JvmField val nodeAD: JProvider<Any?> = unknownBinding("ComponentRegistry.nodeAD")
    @JvmField val contextHolder: JProvider<Any?> = unknownBinding("ComponentRegistry.contextHolder")
    @JvmField val counter: JProvider<Any?> = unknownBinding("ComponentRegistry.counter")
    @JvmField val dataSource: JProvider<Any?> = unknownBinding("ComponentRegistry.dataSource")
    @JvmField val lazySource: JProvider<Any?> = unknownBinding("ComponentRegistry.lazySource")
    @JvmField val cacheSource: JProvider<Any?> = unknownBinding("ComponentRegistry.cacheSource")
}

/** The dependencies a graph over the core component takes: the component itself ([registry]). */
class ComponentDependencies(val registry: ComponentRegistry)

/** Binds the application context. */
class ContextModule(val context: Context)

/** Binds an optional value; [value] is null when the caller has none. */
class OptionalModule(val value: Any?)

/** A module with no state: its bindings are built from the component's other bindings. */
class DependencyModule

/**
 * Runs the component's background work on the shared I/O threads of kotlinx.coroutines, so every
 * instance shares one pool instead of starting threads of its own.
 */
class DefaultExecutor : Executor {
    override fun execute(command: Runnable) {
        Dispatchers.IO.asExecutor().execute(command)
    }
}

/**
 * A module the activity's component takes twice, told apart by [index] (5 and 12 in
 * FragmentLambda kind 4), the way the component's switching providers are.
 */
class RegisterModule(val index: Int)
