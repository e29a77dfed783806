package unnamed

//  «Ultimate Oscillator (UO)»
class UltOscillatorProvider(
    indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

    /**
     * The type, the params factory and the params class must name the same indicator, or lookup by
     * class finds the wrong calculator.
     */
    override fun getType(): IndicatorType = IndicatorType.UltOscillator

    override fun createCalculator(): IndicatorParams = UltOscillatorParams()

    override fun getCalculatorClass(): Class<*> = UltOscillatorParams::class.java
}
