package unnamed

class AdxParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) :
        IndicatorBase(indicatorParamsUseCase) {
    override fun getParamsClass(): Class<*> = AdxParams::class.java
    /**
     * A new AdxParams is built on every call.
     */
    override fun createParams(): IndicatorParams = AdxParams()
    override val indicatorType = IndicatorType.ADX
}
