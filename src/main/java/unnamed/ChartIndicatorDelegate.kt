/*
 * Supplies the Ema indicator type to IndicatorBase, creating fresh EmaParams and reporting
 * EmaParams as the params class.
 */
package unnamed

class ChartIndicatorDelegate(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {
    override val indicatorType: IndicatorType = IndicatorType.Ema

    override fun createParams(): IndicatorParams {
        return EmaParams()
    }

    override fun getParamsClass(): Class<*> {
        return EmaParams::class.java
    }
}
