/*
 * Supplies the stochastic indicator type, its default parameters (14, 3, 3) and their class to the
 * shared indicator base.
 */
package unnamed

class StochasticParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) :
    IndicatorBase(indicatorParamsUseCase) {
    override val indicatorType: IndicatorType
        get() = IndicatorType.Stochastic

    override fun createParams(): IndicatorParams {
        return StochasticParams(14, 3, 3)
    }

    override fun getParamsClass(): Class<*> {
        return StochasticParams::class.java
    }
}
