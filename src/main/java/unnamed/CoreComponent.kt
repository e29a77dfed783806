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

    // Bindings whose classes no file provides yet: asking for one fails with its name. The chart
    // graph's casts name some: rootKey the platform
    // time (GetPlatformTimeUseCase), providerB the trading assets (TradingAssetsProvider),
    // switchProvider the value updates (SubscribeToValueUpdatesUseCase), first to fourteenth the
    // local direction calculators. switchSource (the experiment worker's input, ComponentGraph's
    // poolHolder) is the app's OneSignal push tags use case, the worker's one argument; appProvider
    // the app's chart streams (ChartStreams, the indicator in use).
    @JvmField val appProvider: JProvider<Any?> = fromApp { it.chartStreamsProvider }
    @JvmField val rootKey: JProvider<Any?> = unknownBinding("ComponentRegistry.rootKey")
    @JvmField val providerB: JProvider<Any?> = unknownBinding("ComponentRegistry.providerB")
    @JvmField val switchProvider: JProvider<Any?> = unknownBinding("ComponentRegistry.switchProvider")
    @JvmField val switchSource: JProvider<Any?> = JProvider<Any?> { app.oneSignalTagsForPushesUseCaseProvider.get() }
    @JvmField val first: JProvider<Any?> = unknownBinding("ComponentRegistry.first")
    @JvmField val second: JProvider<Any?> = unknownBinding("ComponentRegistry.second")
    @JvmField val third: JProvider<Any?> = unknownBinding("ComponentRegistry.third")
    @JvmField val fourth: JProvider<Any?> = unknownBinding("ComponentRegistry.fourth")
    @JvmField val fifth: JProvider<Any?> = unknownBinding("ComponentRegistry.fifth")
    @JvmField val sixth: JProvider<Any?> = unknownBinding("ComponentRegistry.sixth")
    @JvmField val seventh: JProvider<Any?> = unknownBinding("ComponentRegistry.seventh")
    @JvmField val eighth: JProvider<Any?> = unknownBinding("ComponentRegistry.eighth")
    @JvmField val ninth: JProvider<Any?> = unknownBinding("ComponentRegistry.ninth")
    @JvmField val tenth: JProvider<Any?> = unknownBinding("ComponentRegistry.tenth")
    @JvmField val eleventh: JProvider<Any?> = unknownBinding("ComponentRegistry.eleventh")
    @JvmField val twelfth: JProvider<Any?> = unknownBinding("ComponentRegistry.twelfth")
    @JvmField val thirteenth: JProvider<Any?> = unknownBinding("ComponentRegistry.thirteenth")
    @JvmField val fourteenth: JProvider<Any?> = unknownBinding("ComponentRegistry.fourteenth")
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
