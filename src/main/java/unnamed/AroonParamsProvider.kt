package unnamed

/** The Aroon strategy's parameters: those the user stored under the Aroon key, else the defaults. */
class AroonParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.Aroon

    override fun createParams(): IndicatorParams = AroonStrategyState()

    override fun getParamsClass(): Class<*> = AroonStrategyState::class.java
}
