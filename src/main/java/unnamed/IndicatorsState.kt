package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The indicator catalogue's combined state (IndicatorCatalogue.indicatorState): the key of the
 * indicator the user picked (RsiIndicatorState), whether PRO indicators may be used (the real
 * account is in use), the catalogue, and the parameters of the indicators that have them, by
 * indicator key (each IndicatorBase's stored or default params).
 */
data class IndicatorsState(
    val selectedKey: String,
    val proMode: Boolean,
    val indicators: List<ChartData>,
    val params: Map<String, IndicatorParams>,
) {
    /**
     * The picked indicator's entry. A key the catalogue does not list (stored by an older version)
     * falls back to the first free indicator.
     */
    val selected: ChartData
        get() = indicators.firstOrNull { it.imageUrl == selectedKey }
            ?: indicators.first { it.usageMode == UsageMode.FREE }
}

/**
 * The combine step of IndicatorCatalogue.indicatorState (kind 0): the picked key, the PRO flag
 * and the list of (indicator key, params) pairs of the widget indicators become an
 * [IndicatorsState] over the presenter's catalogue.
 */
@Suppress("FunctionName")
fun IndicatorsStateCombiner(
    presenter: IndicatorCatalogue,
    continuation: Any?,
    kind: Int,
): suspend (String, Boolean, List<Any?>) -> IndicatorsState {
    require(kind == 0) { "No indicators state combiner of kind $kind" }
    return { selectedKey, proMode, entries ->
        IndicatorsState(
            selectedKey = selectedKey,
            proMode = proMode,
            indicators = presenter.indicatorsList,
            params = entries.filterIsInstance<Pair<*, *>>()
                .associate { (key, params) -> key as String to params as IndicatorParams },
        )
    }
}

/**
 * One widget indicator's parameters (kind 0): each params value [source] emits, paired with the
 * indicator's key.
 */
@Suppress("FunctionName")
fun IndicatorEntry(
    source: Flow<IndicatorParams>,
    indicator: IndicatorBase,
    kind: Int,
): Flow<Pair<String, IndicatorParams>> {
    require(kind == 0) { "No indicator entry of kind $kind" }
    return source.map { params -> indicator.indicatorType.indicatorKey to params }
}

/**
 * The latest values of all [flows] as one list, in their order (kind 2); with no flows, one empty
 * list, so a combine over it still emits.
 */
@Suppress("FunctionName")
fun CombinedFlow(kind: Int, flows: Array<Flow<*>>, owner: Any?): Flow<List<Any?>> {
    require(kind == 2) { "No combined flow of kind $kind" }
    if (flows.isEmpty()) return flowOf(emptyList())
    return combine(flows.map { flow -> flow.map { value -> value as Any? } }) { values -> values.toList() }
}

/**
 * Whether the catalogue is still loading (kind 6): true until its first combined state, false
 * from then on (IndicatorCatalogue.indicatorsFlow, the header's shimmer).
 */
@Suppress("FunctionName")
fun MappedFlow(source: Flow<IndicatorsState>, kind: Int): Flow<Boolean> {
    require(kind == 6) { "No indicators state mapping of kind $kind" }
    return source.map { false }
}

/**
 * The catalogue entry of the indicator in use (kind 3: IndicatorsViewModel.indicatorState, the
 * trading indicator panel's header), from ChartStreams.secondaryValues.
 */
@Suppress("FunctionName")
@JvmName("MappedFlowSelected")
fun MappedFlow(source: Flow<NamedItem>, kind: Int): Flow<ChartData> {
    require(kind == 3) { "No selected indicator mapping of kind $kind" }
    return source.map { it.indicator }
}

/** A stream ChartStreams derives from the catalogue's state; [passTo] gives it. */
class DerivedStream<T>(internal val source: Flow<T>, internal val kind: Int)

/**
 * The indicator in use with its parameters (null for the indicators without any, such as the
 * summary), from the catalogue's state (kind 7: ChartStreams.primaryValues).
 */
@JvmName("passToSelected")
fun DerivedStream<IndicatorsState>.passTo(): Flow<NamedItem> {
    require(kind == 7) { "No indicator stream of kind $kind" }
    return source.map { state ->
        val indicator = state.selected
        NamedItem(indicator, state.params[indicator.imageUrl])
    }.distinctUntilChanged()
}

/**
 * From the indicator in use: kind 9 (ChartStreams.secondaryValues) emits when another indicator
 * is picked, kind 8 (tertiaryValues) also when its parameters change.
 */
@JvmName("passToChanges")
fun DerivedStream<NamedItem>.passTo(): Flow<NamedItem> = when (kind) {
    9 -> source.distinctUntilChangedBy { it.indicator }
    8 -> source.distinctUntilChanged()
    else -> throw IllegalArgumentException("No indicator stream of kind $kind")
}
