package unnamed

/**
 * Simple Moving Average
 */
class IndicatorViewModel2(indicatorParamsUseCase: IndicatorParamsUseCase) :
    IndicatorBase<SmaParams>(indicatorParamsUseCase) {
    override val indicatorMode = IndicatorMode.Sma
    /**
     * Starts from default SmaParams; getStateClass must name the same type.
     */
    override fun createInitialState(): SmaParams {
        return SmaParams()
    }
    override fun getStateClass(): Class<SmaParams> {
        return SmaParams::class.java
    }
}
