/*
 * Runs an indicator calculation over the chart entries and keeps the newest mapped result. From
 * the second successful run onward, it emits and reports the change from the previous result,
 * stamped with the last entry's timestamp.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

class ChartLoadCoroutine(
    private val repository: AbstractLocalDirectionCalculator,
    private val directionParams: DirectionCalculatorParams,
    private val indicatorParams: IndicatorParams,
    private val bandOutput: BandOutput,
    private val output: (BandOutput) -> Any?,
    private val resultHolder: ResultHolder,
    private val chartUseCase: CapturedState24,
    private val analyticsInteractor: BooleanStore
) {
    suspend fun load(result: List<*>) {
        val status = try {
            repository.computeIndicatorValues(
                result,
                directionParams,
                indicatorParams,
                bandOutput
            )
        } catch (e: Exception) {
            // Any exception is turned into a non-Success status, so the method simply returns.
            CalculationStatus.OutOfRangeEndIndex
        }
        if (status != CalculationStatus.Success) return

        val potentialResult = output(bandOutput)
        val previous = resultHolder.value
        resultHolder.value = potentialResult

        // The first successful run only seeds the holder, so nothing is emitted until a previous
        // result exists.
        if (previous == null) return

        // Throws if the list is empty or its last element is not a CommonChartEntryPoint.
        val lastResult = (result.last() as CommonChartEntryPoint).timestamp()

        chartUseCase.emit(previous, potentialResult, bandOutput, lastResult)
        analyticsInteractor.report(ScanResult(previous, potentialResult, bandOutput, lastResult))
    }
}
