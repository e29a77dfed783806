package unnamed

class IndicatorParamsViewModel(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase<IndicatorParamsImpl>(indicatorParamsUseCase) {

    override val indicatorType = IndicatorType.Rsi
    override val paramsClass get() = IndicatorParamsImpl::class.java

    /**
     * Default params are IndicatorParamsImpl(7) for the Rsi indicator; paramsClass must match this
     * type.
     */
    override fun createIndicatorParams(): IndicatorParams =
        IndicatorParamsImpl(7)
}
