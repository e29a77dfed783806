package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.map

abstract class IndicatorBase(private val indicatorParamsUseCase: IndicatorParamsUseCase ) {

  abstract  fun createParams(): IndicatorParams
    abstract val indicatorType: IndicatorType

    abstract fun getParamsClass(): Class<*>
    private val gson = Gson()


    /**
     * Without stored params, the default config is serialized so both paths parse identically.
     */
    fun getIndicatorFlow() = indicatorParamsUseCase(indicatorType.indicatorKey).map {
        it ?: gson.toJson(createParams())
    }.map {
        gson.fromJson(it, getParamsClass()) as IndicatorParams
    }
}
