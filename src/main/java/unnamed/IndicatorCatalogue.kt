/*
 * Builds a fixed catalogue of seven indicator chart entries and derives a shared indicator state
 * from them. Construction runs in declaration order: it reads the default-indicator flow, builds
 * the entries, then combines that flow with the app data's indicator state and the flows of the
 * injected indicators that have an entry. Consecutive equal combined values are dropped. The
 * combined state is mapped and shared eagerly in the global scope, starting from true. As a chart
 * source, it also supplies the entries' chart image addresses for preloading at high priority.
 */
package unnamed

import com.bumptech.glide.Priority
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * The injected indicator set may hold indicators that have no catalogue entry; those contribute no
 * flow to indicatorState.
 */
class IndicatorCatalogue(
    appData: AppDataRepository,
    private val indicatorUseCase: RsiIndicatorState,
    private val indicatorsLocalDataProvider: IndicatorsLocalDataProvider,
    val indicators: Set<IndicatorBase>,
) : ChartSource {

    /**
     * This is read before indicatorsList is built, and it becomes the first input of the combine
     * in indicatorState.
     */
    private val defaultIndicator = indicatorUseCase.getPriority()

    /**
     * Entries are built once at construction; order here is the order shown and the order of chart
     * image URLs in loadImageUrls. Each imageUrl holds an indicator key, which the widget filter below
     * matches against.
     */
    val indicatorsList = listOf(
        ChartData(
            usageMode = UsageMode.PRO,
            imageUrl = IndicatorType.Summary.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl("signal_false"),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.Summary.indicatorKey),
            title = R.string.indiciator_summary,
            titleNotLocalized = R.string.indicator_summary_not_localized,
            descriptionTitle = R.string.cloud_analytics_text,
            descriptionText = R.string.summary_text,
            tags = listOf(IndicatorTag.COMBINATION),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.MACD.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.MACD.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.MACD.indicatorKey),
            title = R.string.indicator_macd_title,
            descriptionTitle = R.string.indicator_macd_text,
            descriptionText = R.string.macd_text,
            tags = listOf(IndicatorTag.TREND),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.Stochastic.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.Stochastic.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.Stochastic.indicatorKey),
            title = R.string.indicator_stoch_title,
            descriptionTitle = R.string.indicator_stoch_text,
            descriptionText = R.string.stochastic_text,
            tags = listOf(IndicatorTag.OSCILLATOR),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.BBands.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.BBands.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.BBands.indicatorKey),
            title = R.string.indicator_bb_not_localized,
            descriptionTitle = R.string.description_bb,
            descriptionText = R.string.bb_text,
            tags = listOf(IndicatorTag.OSCILLATOR),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.Rsi.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.Rsi.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.Rsi.indicatorKey),
            title = R.string.indicator_rsi_title,
            descriptionTitle = R.string.indicator_rsi_text,
            descriptionText = R.string.rsi_text,
            tags = listOf(IndicatorTag.OSCILLATOR),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.CCI.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.CCI.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.CCI.indicatorKey),
            title = R.string.indicator_cci_not_localized,
            descriptionTitle = R.string.description_cci,
            descriptionText = R.string.cci_text,
            tags = listOf(IndicatorTag.OSCILLATOR),
        ),
        ChartData(
            usageMode = UsageMode.FREE,
            imageUrl = IndicatorType.ClosePrice.indicatorKey,
            chartImageUrl = indicatorsLocalDataProvider.getChartImageUrl(IndicatorType.ClosePrice.indicatorKey),
            descriptionImageUrl = indicatorsLocalDataProvider.getDescriptionImageUrl(IndicatorType.ClosePrice.indicatorKey),
            title = R.string.indicator_close_price_title,
            titleNotLocalized = R.string.close_price_not_localized,
            descriptionTitle = R.string.indicator_close_price_text,
            descriptionText = R.string.indicator_close_price_description,
            tags = listOf(IndicatorTag.TREND),
        ),
    )

    /**
     * This property must stay declared after indicatorsList, because the filter reads that list
     * during construction; if it moved above, the list would not be assigned yet. An indicator is
     * kept only when its key equals an entry's imageUrl. IndicatorsStateCombiner receives the
     * three latest values each time any of the three inputs emits.
     */
    val indicatorState = combine(
        defaultIndicator,
        appData.indicatorState,
        CombinedFlow(
            2,
            // only widget indicators that have an entry in indicatorsList
            indicators
                .filter { indicator ->
                    return@filter indicatorsList.any { it.imageUrl == indicator.indicatorType.indicatorKey }
                }.map { indicator ->
                    IndicatorEntry(indicator.getIndicatorFlow(), indicator, 0)
                }
                .toList()
                .toTypedArray<Flow<*>>(),
            this,
        ),
        IndicatorsStateCombiner(this, null, 0),
    ).distinctUntilChanged()

    /**
     * SharingStarted.Eagerly starts collection during construction, and GlobalScope is never
     * cancelled, so collection outlives this object. Readers see true until the mapped flow's
     * first value arrives. This property must be declared after indicatorState, which it reads.
     */
    val indicatorsFlow = MappedFlow(indicatorState, 6)
        .stateIn(GlobalScope, SharingStarted.Eagerly, true)

    /**
     * This yields eight addresses: the seven chart images in indicatorsList order, then one fixed
     * extra image address appended last.
     */
    override fun loadImageUrls() = ImagePreloadRequest(
        indicatorsList.map { it.chartImageUrl } + listOf("https://cdn.example/images/indicators.png")
    )

    /**
     * The priority is the same constant for every request, whatever the indicator state.
     */
    override val priority: Priority
        get() = Priority.HIGH

}

/** The indicator catalogue under the name the robot's and deposit screens' classes give it. */
typealias RobotIndicatorProvider = IndicatorCatalogue
