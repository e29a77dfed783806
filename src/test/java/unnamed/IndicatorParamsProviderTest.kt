package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The indicator providers read the parameters the user configured for their indicator (stored as
 * JSON under the indicator's key) and fall back to the indicator's defaults while none are
 * stored.
 */
class IndicatorParamsProviderTest {


    private val preferences = MemoryPreferences()
    private val useCase = IndicatorParamsUseCase(preferences)

    @Test
    fun defaultsWhileNothingIsStoredAndTheStoredConfigurationAfterwards() = runBlocking {
        val rsi = IndicatorParamsViewModel(useCase)
        val stochastic = StochasticParamsProvider(useCase)
        val bands = rsi.getIndicatorFlow().first() as RsiParams
        assertEquals(7, bands.period)
        assertEquals(14, bands.minCount)
        assertEquals(StochasticParams(14, 3, 3), stochastic.getIndicatorFlow().first())

        // what the manual configuration writes: the params as JSON under the indicator's key
        preferences.values.value = mapOf(
            "rsi" to """{"period":21}""",
            "stoch" to """{"K":5,"D":2,"m":4}""",
        )
        val stored = rsi.getIndicatorFlow().first() as RsiParams
        assertEquals(21, stored.period)
        assertEquals(42, stored.minCount)
        assertEquals(StochasticParams(5, 2, 4), stochastic.getIndicatorFlow().first())
        // the SMA provider keeps its defaults: nothing is stored under "sma"
        val sma = SmaParamsProvider(useCase).getIndicatorFlow().first() as SmaParams
        assertEquals(50, sma.period)
        assertEquals(50, sma.minCount)
    }
}
