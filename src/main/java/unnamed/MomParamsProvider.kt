package unnamed

/**
 * State is stored as MomParams; getParamsClass must name the same class that createParams returns.
 */
class MomParamsProvider(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.MOM

    override fun createParams(): MomParams = MomParams()

    override fun getParamsClass(): Class<MomParams> = MomParams::class.java
}

/** The MOM strategy's parameters provider under the name IndicatorTradingStrategy takes. */
typealias MomIndicatorParamsProvider = MomParamsProvider
