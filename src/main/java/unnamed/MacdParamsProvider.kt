package unnamed

import kotlinx.coroutines.flow.Flow

/** The MACD indicator's parameters: those the user stored under the MACD key, else the defaults. */
class MacdParamsProvider(indicatorParamsUseCase: IndicatorParamsUseCase) : IndicatorBase(indicatorParamsUseCase) {

    override val indicatorType: IndicatorType = IndicatorType.MACD

    override fun createParams(): IndicatorParams = MacdIndicatorParams()

    override fun getParamsClass(): Class<*> = MacdIndicatorParams::class.java

    /** The parameters in use, and their changes (the MACD strategy reads them). */
    fun paramsFlow(): Flow<IndicatorParams> = getIndicatorFlow()
}
