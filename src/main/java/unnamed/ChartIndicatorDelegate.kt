package unnamed

class ChartIndicatorDelegate(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {
    @JvmField
    val indicatorType: IndicatorType = IndicatorType.Ema

    /**
     * Each call returns a new EmaParams instance, matching the class reported below.
     */
    override fun createViewHolder(): IndicatorParams {
        return EmaParams()
    }

    override fun getViewHolderClass(): Class<*> {
        return EmaParams::class.java
    }

    override fun getIndicatorType(): IndicatorType {
        return this.indicatorType
    }
}
