/*
 * Supplies CCI indicator defaults through IndicatorBase: createParams builds
 * IndicatorParamsImpl(20), and getParamsClass names that same class.
 */
package unnamed

class IndicatorParamsProvider(
  indicatorParamsUseCase: IndicatorParamsUseCase
) : IndicatorBase(indicatorParamsUseCase) {

  override val indicatorType: IndicatorType = IndicatorType.CCI

  override fun createParams(): IndicatorParams {
    return IndicatorParamsImpl(20)
  }

  override fun getParamsClass(): Class<IndicatorParamsImpl> =
    IndicatorParamsImpl::class.java
}
