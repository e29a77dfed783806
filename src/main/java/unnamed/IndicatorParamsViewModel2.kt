package unnamed

/**
 * Indicator parameters view model fixed to the Roc type with RocParams as its state.
 */
class IndicatorParamsViewModel2(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {
    @JvmField
    val type: IndicatorType = IndicatorType.Roc
    override fun createViewState(): IndicatorParams = RocParams()

    override fun type(): IndicatorType = type
    /**
     * Must match the class returned by createViewState.
     */
    override fun stateClass(): Class<*> = RocParams::class.java
}
