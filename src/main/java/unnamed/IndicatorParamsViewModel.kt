/*
 * Sets up the base indicator view model for the Rsi type, with IndicatorParamsImpl as its
 * parameter class and default instance built from 7.
 */
package unnamed

class IndicatorParamsViewModel(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType = IndicatorType.Rsi
    override fun getParamsClass() = IndicatorParamsImpl::class.java

    override fun createParams(): IndicatorParams =
        IndicatorParamsImpl(7)
}
