package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

/**
 * Builds the step that runs [loader] over the given entries and, on success, hands the pair of
 * the value selected from [cursor] and the last entry's timestamp to [collector] and [emitter].
 */
fun emitChartEntries(
    loader: BaseIndicatorStrategy,
    request: DirectionCalculatorParams,
    options: IndicatorParams,
    cursor: BandOutput,
    keySelector: (BandOutput) -> Any?,
    collector: suspend (Pair<Any?, Long>) -> Unit,
    emitter: BooleanStore,
): suspend (List<Any?>) -> Unit = load@{ items ->
    // A failed computation counts as an out-of-range result
    val status = try {
        loader.computeIndicatorValues(items, request, options, cursor)
    } catch (e: Exception) {
        CalculationStatus.OutOfRangeEndIndex
    }
    // Any status other than Success, including a thrown exception, ends the step without emitting
    // anything.
    if (status !== CalculationStatus.Success) return@load

    val value = keySelector(cursor)
    // An empty list throws here, and the last entry must be a CommonChartEntryPoint.
    val lastValue = items.last().let { (it as CommonChartEntryPoint).getTimestamp() }
    // The collector and the emitter get the same pair.
    collector.invoke(Pair(value, lastValue))
    emitter.emit(Pair(value, lastValue))
}
