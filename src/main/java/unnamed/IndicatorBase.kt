package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

abstract class IndicatorBase(private val indicatorParamsUseCase: IndicatorParamsUseCase ) {

  abstract  fun createParams(): IndicatorParams
    abstract val indicatorType: IndicatorType

    abstract fun getParamsClass(): Class<*>
    val gson = Gson()

    /** The store of the parameters the user set (read by the manual configuration). */
    val useCase: IndicatorParamsUseCase get() = indicatorParamsUseCase

    /** The indicator's type, whose key its parameters are stored under. */
    val params: IndicatorType get() = indicatorType

    fun technicalIndicator(): IndicatorType = indicatorType

    /** The parameters in use now: the stored ones, else the defaults. */
    suspend fun loadIndicator(): IndicatorParams = getIndicatorFlow().first()


    /**
     * Without stored params, the default config is serialized so both paths parse identically.
     */
    fun getIndicatorFlow() = indicatorParamsUseCase(indicatorType.indicatorKey).map {
        it ?: gson.toJson(createParams())
    }.map {
        gson.fromJson(it, getParamsClass()) as IndicatorParams
    }
}
