/*
 * An indicator of type WillR that uses WillIndicatorParams both for new params instances and as
 * its params class.
 */
package unnamed

class WillIndicatorUseCase(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.WillR

    override fun createParams(): IndicatorParams = WillIndicatorParams()

    override fun getParamsClass() = WillIndicatorParams::class.java
}
