package unnamed

internal class IndicatorViewModel3(indicatorParamsUseCase: IndicatorParamsUseCase) :
        IndicatorBase(indicatorParamsUseCase) {
    override val clazz get() = IndicatorRequest::class.java
    /**
     * A new IndicatorRequest is built on every read of params.
     */
    override val params get() = IndicatorRequest()
    override val indicatorType = IndicatorType.ADX
}
