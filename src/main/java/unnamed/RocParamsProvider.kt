package unnamed

/**
 * Indicator parameters view model fixed to the Roc type with RocParams as its state.
 */
class RocParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {
    override val indicatorType: IndicatorType = IndicatorType.Roc
    override fun createParams(): IndicatorParams = RocParams()

    /**
     * Must match the class returned by createParams.
     */
    override fun getParamsClass(): Class<*> = RocParams::class.java
}

/** The ROC strategy's parameters provider under the name IndicatorTradingStrategy takes. */
typealias RocIndicatorParamsProvider = RocParamsProvider
