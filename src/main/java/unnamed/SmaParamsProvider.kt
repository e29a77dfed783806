package unnamed

/**
 * Simple Moving Average
 */
class SmaParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) :
    IndicatorBase(indicatorParamsUseCase) {
    override val indicatorType = IndicatorType.Sma
    /**
     * Starts from default SmaParams; getParamsClass must name the same type.
     */
    override fun createParams(): SmaParams {
        return SmaParams()
    }
    override fun getParamsClass(): Class<SmaParams> {
        return SmaParams::class.java
    }
}

/** The SMA strategy's parameters provider under the name IndicatorTradingStrategy takes. */
typealias SmaIndicatorParamsProvider = SmaParamsProvider
