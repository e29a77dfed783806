package unnamed

/**
 * State is stored as MomParams; stateClass must name the same class that createState returns.
 */
class MomentumViewModel3(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorParamsViewModel<MomParams>(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.MOM

    override fun createState(): MomParams = MomParams()

    override val stateClass: Class<MomParams>
        get() = MomParams::class.java
}
