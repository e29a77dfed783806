/*
 * Supplies the shared indicator base with the summary type and a new SummaryIndicatorParams, whose
 * class is the one getParamsClass reports.
 */
package unnamed

class SummaryIndicatorDelegate(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.Summary

    override fun createParams(): IndicatorParams = SummaryIndicatorParams()

    override fun getParamsClass(): Class<*> = SummaryIndicatorParams::class.java
}
