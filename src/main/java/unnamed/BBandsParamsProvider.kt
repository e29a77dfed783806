/*
 * Supplies IndicatorBase with the BBands type, a default BBandsParams built from 20 and 2.0, and
 * that params class.
 */
package unnamed

class BBandsParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) :
    IndicatorBase(indicatorParamsUseCase) {
    override val indicatorType: IndicatorType = IndicatorType.BBands
    override fun createParams(): IndicatorParams {
        return BBandsParams(20, 2.0)
    }

    override fun getParamsClass(): Class<*> {
        return BBandsParams::class.java
    }

}
