/*
 * Gives IndicatorBase the UltOscillator type and its parameter class, and builds a new
 * UltOscillatorParams on each createParams call.
 */
package unnamed

//  «Ultimate Oscillator (UO)»
class UltOscillatorProvider(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.UltOscillator

    override fun createParams(): IndicatorParams = UltOscillatorParams()

    override fun getParamsClass(): Class<*> = UltOscillatorParams::class.java
}
