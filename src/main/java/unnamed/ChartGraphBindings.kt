package unnamed

import javax.inject.Provider as JProvider

/*
 * The chart graph's bindings (ComponentGraph builds them over the core component, ComponentRegistry):
 * each switch's [index] picks the class get() builds from its providers' values, a new one on each
 * call (the graph scopes them). The indices whose class a consumer's cast names are built; the
 * others' classes are not known (the first commit lost these bodies), and asking for one fails with
 * the index.
 */

private fun notKnown(switch: String, index: Int): Nothing =
    throw IllegalStateException("$switch: binding $index is not known")

/** A no-input binding whose class is not known: asking for it fails with its name. */
internal fun unknownBinding(name: String): JProvider<Any?> =
    JProvider { throw IllegalStateException("$name: binding is not known") }

/**
 * A set binding: the values of the [individual] providers, then every element of the collections
 * the [collections] providers give, read anew on each get() (the direction calculators' set).
 */
class ProviderLists(
    private val individual: List<JProvider<*>>,
    private val collections: List<JProvider<out Collection<*>>>,
) : Provider {

    override fun get(): Any? {
        val values = LinkedHashSet<Any?>(individual.size)
        individual.forEach { values.add(it.get()) }
        collections.forEach { values.addAll(it.get()) }
        return values.toSet()
    }

    companion object {
        /** How many individual providers the chart graph's set takes. */
        const val SIZE = 14
    }
}

/** Two-input bindings: 2 the direction calculators (the local calculators' set and the summary calculator). */
class PairedProvider(private val first: JProvider<*>, private val second: JProvider<*>, private val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        2 -> DirectionCalculators(first.get() as Set<*>, second.get() as SummaryDirectionCalculator)
        else -> notKnown("PairedProvider", index)
    }
}

/**
 * Eight-input bindings: 10 the summary direction calculator (the local calculators, the candle
 * history, the platform time, the random calculator, the trading assets, the value updates, the
 * summary indicator's parameters, the app's data); 17 the MACD chart's controller
 * (SwitchingProvider 17's MacdChartController: the chart's start time, the indicator line builder,
 * the bet highlighter, the auto-scroller, the chart-entry mapper, the MACD position, the indicator
 * in use, the chart's asset; ComponentGraph's switchedChain, in its constructor's order).
 */
class SwitchingProvider4(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val fifth: JProvider<*>,
    private val sixth: JProvider<*>,
    private val seventh: JProvider<*>,
    private val eighth: JProvider<*>,
    private val index: Int,
) : Provider {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (index) {
        10 -> SummaryDirectionCalculator(
            first.get() as Set<DirectionsResult>,
            second.get() as RequestCandlesHistoryUseCase,
            third.get() as GetPlatformTimeUseCase,
            fourth.get() as RandomDirectionCalculator,
            fifth.get() as TradingAssetsProvider,
            sixth.get() as SubscribeToValueUpdatesUseCase,
            seventh.get() as SummaryIndicatorDelegate,
            eighth.get() as AppDataRepository,
        )
        17 -> MacdChartController(
            first.get() as ChartStartTimeProviderImpl,
            second.get() as PriceLinesUseCase,
            third.get() as AddBetOnChartUseCase,
            fourth.get() as MoveToChartEndUseCase,
            fifth.get() as IndicatorOutputToEntryMapper,
            sixth.get() as SmoothCandlesProvider,
            seventh.get() as CurrentIndicatorProvider,
            eighth.get() as ChartAssetProvider,
        )
        else -> notKnown("SwitchingProvider4", index)
    }
}

/** One-input bindings the first commit names BindingProvider (here the list adapters' binder interface). */
class ChartBindingProvider(private val provider: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = notKnown("ChartBindingProvider", index)
}

/** One-input bindings the first commit names ContextHolder (here the context holder class). */
class ChartContextHolder(private val provider: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = notKnown("ChartContextHolder", index)
}

/** One-input bindings over the chart's value updates. */
class IoProvider(private val provider: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = notKnown("IoProvider", index)
}

/**
 * Two-input bindings: 0 the current graphic indicator (over the chart streams and the context;
 * ComponentProvider 15 and 16 read it as CurrentGraphicIndicatorProvider), 1 the default line data
 * sets (LimitsEntryFactory: AppDefaultsStorage, the data-set factory over the context and a palette).
 */
class ModuleProvider(private val first: JProvider<*>, private val second: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = when (index) {
        0 -> CurrentGraphicIndicatorProvider(first.get() as CurrentIndicatorProvider, second.get() as android.content.Context)
        1 -> AppDefaultsStorage(first.get() as android.content.Context, second.get() as DefaultPalette)
        else -> notKnown("ModuleProvider", index)
    }
}

/** Two-input bindings. */
class WrapperProvider(private val first: JProvider<*>, private val second: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = notKnown("WrapperProvider", index)
}

/**
 * Two-input bindings over the default line data sets and the chart's start time: 3 the bet
 * highlighter, 4 the price lines (ChartInitializer's, StateHolder6 11's third and second inputs).
 */
class PairProvider(private val first: JProvider<*>, private val second: JProvider<*>, private val index: Int) : Provider {
    override fun get(): Any? = when (index) {
        3 -> BetHighlighter(first.get() as ChartDataFactory, second.get() as ChartStartTimeProvider)
        4 -> LineChartEntryUpdater(first.get() as LimitsEntryFactory, second.get() as ChartStartTimeProvider)
        else -> notKnown("PairProvider", index)
    }
}

/** Four-input bindings. */
class CacheProvider(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val index: Int,
) : Provider {
    override fun get(): Any? = notKnown("CacheProvider", index)
}

/**
 * Five-input bindings: 10 the indicator lines (IndicatorLines' shape: the CCI, RSI, stochastic and
 * MACD line styles over the context, IndexedProvider 0, 7, 8 and 6, then the default data sets;
 * ComponentProvider 15 and 16 read it as IndicatorLineFactory), 11 the summary chart's callbacks
 * (SwitchingProvider 17's second ChartCallbacks: ChartInitializer over the start time, the price
 * lines, the bet highlighter, the auto-scroller and the indicator lines' styler, its five inputs).
 */
class StateHolder6(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val fifth: JProvider<*>,
    private val index: Int,
) : Provider {
    override fun get(): Any? = when (index) {
        10 -> IndicatorLines(
            first.get() as LineChartStyle,
            second.get() as RsiLineChartStyle,
            third.get() as StochLineChartColors,
            fourth.get() as MacdLineChartStyle,
            fifth.get() as LimitsEntryFactory,
        )
        11 -> ChartInitializer(
            first.get() as ChartStartTimeProvider,
            second.get() as PriceLinesUseCase,
            third.get() as AddBetOnChartUseCase,
            fourth.get() as ChartAutoScroller,
            fifth.get() as AddLimitsOnChartUseCase,
        )
        else -> notKnown("StateHolder6", index)
    }
}

/** Five-input bindings. */
class MapProvider(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val fifth: JProvider<*>,
    private val index: Int,
) : Provider {
    override fun get(): Any? = notKnown("MapProvider", index)
}

/** Seven-input bindings. */
class ListBindingFactory(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val fifth: JProvider<*>,
    private val sixth: JProvider<*>,
    private val seventh: JProvider<*>,
    private val index: Int,
) : Provider {
    override fun get(): Any? = notKnown("ListBindingFactory", index)
}

/**
 * Nine-input bindings: 6 the stochastic chart's controller (SwitchingProvider 17's StochIndicatorChart:
 * the chart's start time, the price lines, the bet highlighter, the auto-scroller, the chart-entry
 * mapper, the stochastic position, the indicator in use, the limits, the chart's asset; ComponentGraph's
 * firstChain, in its constructor's order, as the MACD chain's SwitchingProvider4 17); 5 the RSI/CCI
 * chart's callbacks (SwitchingProvider 17's fourth ChartCallbacks: IndicatorChartPresenter, the same
 * nine inputs with the RSI/CCI chart's position, CandleCache, IndexedProvider 2).
 */
class ChainedProvider(
    private val first: JProvider<*>,
    private val second: JProvider<*>,
    private val third: JProvider<*>,
    private val fourth: JProvider<*>,
    private val fifth: JProvider<*>,
    private val sixth: JProvider<*>,
    private val seventh: JProvider<*>,
    private val eighth: JProvider<*>,
    private val ninth: JProvider<*>,
    private val index: Int,
) : Provider {
    override fun get(): Any? = when (index) {
        6 -> StochIndicatorChart(
            first.get() as ChartStartTimeProviderImpl,
            second.get() as LineChartEntryUpdater,
            third.get() as BetHighlighter,
            fourth.get() as MoveToChartEndUseCase,
            fifth.get() as IndicatorOutputToEntryMapper,
            sixth.get() as StochChartPositionProvider,
            seventh.get() as CurrentIndicatorProvider,
            eighth.get() as AddLimitsOnChartUseCase,
            ninth.get() as ChartAssetProvider,
        )
        5 -> IndicatorChartPresenter(
            first.get() as ChartStartTimeProviderImpl,
            second.get() as PriceLinesUseCase,
            third.get() as AddBetOnChartUseCase,
            fourth.get() as MoveToChartEndUseCase,
            fifth.get() as IndicatorOutputToEntryMapper,
            sixth.get() as CurrentIndicatorChartPositionProvider,
            seventh.get() as CurrentIndicatorProvider,
            eighth.get() as AddLimitsOnChartUseCase,
            ninth.get() as ChartAssetProvider,
        )
        else -> notKnown("ChainedProvider", index)
    }
}

/** A binding of one instance built before the graph: get() gives [instance]. */
class PoolHolder(private val instance: Any?) : Provider {
    override fun get(): Any? = instance
}

/**
 * The experiment worker's dependencies (LoadExperimentWorkerFactory reads them): the provider of the
 * network provider the worker loads the experiments with ([ExperimentWorkerBinding.configProvider]).
 */
class ExperimentDependencies(@JvmField val dependencies: ExperimentWorkerBinding)

/**
 * The experiment worker's inputs (the first commit names this StateHolder2, here another class):
 * [configProvider] gives the network provider the worker loads the experiments with.
 */
class ExperimentWorkerBinding(@JvmField val configProvider: JProvider<*>, val index: Int)

/** A no-input binding of the chart graph (sevenPairProvider's second input). */
object ListBindings {
    @JvmField
    val LIST_BINDING: JProvider<Any?> = unknownBinding("ListBindings.LIST_BINDING")
}

/**
 * The chart graph's no-input bindings the first commit keeps on classes that here are others
 * (HttpClientFactory, EnumEntriesSupport, Logger, ScopeProvider, ContentNode, Durations).
 */
object ChartGraphHolders {
    /**
     * HttpClientFactory.client: the indicator charts' candle cache (IndexedProvider 2, 3 and 4 build
     * the charts' positions over it; one a graph).
     */
    @JvmField
    val CLIENT: JProvider<Any?> = JProvider { QueuePair() }

    /** HttpClientFactory.ROOT: the badge's hidden state. */
    @JvmField
    val HIDDEN_STATE: JProvider<Any?> = unknownBinding("HttpClientFactory.ROOT")

    /** EnumEntriesSupport.CHANNEL. */
    @JvmField
    val CHANNEL: JProvider<Any?> = unknownBinding("EnumEntriesSupport.CHANNEL")

    /** Logger.LOGGER_BINDING. */
    @JvmField
    val LOGGER_BINDING: JProvider<Any?> = unknownBinding("Logger.LOGGER_BINDING")

    /** ScopeProvider.ROOT. */
    @JvmField
    val SHARED: JProvider<Any?> = unknownBinding("ScopeProvider.ROOT")

    /**
     * ScopeProvider.POOL: the chart's start time (ChartStartTimeProviderImpl, which the graph's switches
     * also read as ElapsedTimeTracker; it takes no input).
     */
    @JvmField
    val START_TIME: JProvider<Any?> = JProvider { ChartStartTimeProviderImpl() }

    /**
     * Durations.INDEXED: the default line data sets' style (ModuleProvider 1's second input, the
     * palette AppDefaultsStorage takes; Durations is the serialization helpers' name elsewhere).
     */
    @JvmField
    val INDEXED: JProvider<Any?> = JProvider { DefaultPalette() }

    /**
     * ContentNode.ROOT: the chart's start time as its interface ChartStartTimeProvider (the price
     * lines, bet highlighter, auto-scrollers and ChartInitializer take it; one a graph).
     */
    @JvmField
    val CONTENT_ROOT: JProvider<Any?> = JProvider { ChartStartTimeProviderImpl() }
}
