package unnamed

/**
 * The parabolic SAR's parameters (SarIndicator's): those the user stored under the SAR key, else
 * SARParams' defaults.
 */
class SarParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.SAR

    override fun createParams(): IndicatorParams = SARParams()

    override fun getParamsClass(): Class<*> = SARParams::class.java
}
