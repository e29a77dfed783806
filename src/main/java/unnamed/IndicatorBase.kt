package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.map

abstract class IndicatorBase(private val indicatorParamsUseCase: IndicatorParamsUseCase ) {

  abstract  fun getConfig(): IndicatorParams?
    abstract fun getParams():IndicatorParamsConfig

    abstract fun getIndicatorClass(): Class<*>?
    private val gson = Gson()


    /**
     * Without stored params, the default config is serialized so both paths parse identically.
     */
    fun getIndicatorFlow() = indicatorParamsUseCase(getParams().indicatorKey).map {
        it ?: gson.toJson(getConfig())
    }.map {
        gson.fromJson(it, IndicatorParams::class.java)
    }
}
