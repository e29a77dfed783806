/*
 * Wraps another price use case, replacing its live update stream with simulated prices while
 * passing chart page requests straight through. subscribe builds a flow from a block that gets
 * this instance and the symbol. The companion holds a 700 millisecond duration and the random-walk
 * step that makes each new entry from a previous price. basePrice seeds lastPrice, which starts at
 * 1.0517.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import java.util.Random
import kotlinx.coroutines.flow.Flow

public class SimulatedPriceUpdates(subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase) : SubscribeToValueUpdatesUseCase {
    public final val delegate: SubscribeToValueUpdatesUseCase
    public final val basePrice: Double = 1.0517
    public final var lastPrice: Double
    public final var active: Boolean

    init {
        this.delegate = subscribeToValueUpdatesUseCase
        this.lastPrice = basePrice
        this.active = true
    }

    public override suspend fun subscribe(symbol: String): Flow<CommonChartEntryPoint> {
        val block = SimulatedPriceBlock(this, symbol, null)
        return FlowBuilder(block)
    }

    public override suspend fun fetchChartPage(
        symbol: TradingSymbol,
        pageSize: Int
    ): PagedTradePriceChartHistory {
        // Chart page requests are not simulated; they go to the wrapped use case unchanged.
        return delegate.fetchChartPage(symbol, pageSize)
    }

    public override suspend fun fetchLatestChartPage(
        symbol: TradingSymbol,
        limit: Int
    ): PagedTradePriceChartHistory? {
        return delegate.fetchLatestChartPage(symbol, limit)
    }

    public companion object {
        public val UPDATE_DELAY_MILLIS = durationOf(700, TimeSpanUnit.MILLISECONDS)

        /**
         * Makes one entry stamped with the current time in both time fields, with its price
         * narrowed to a Float.
         */
        public fun createRandomWalkEntry(source: SimulatedPriceUpdates, baseVol: Double, previousPrice: Double, symbol: String): CommonChartEntryPoint {
            val currentTimeMillis = System.currentTimeMillis()
            val random = Random()
            val noise = random.nextGaussian()
            // Moves toward baseVol by at most 0.0015 plus a little noise; changes are capped at 0.0015 either way
            val tickStep = clamp((baseVol - previousPrice) / 0.0015, -1.0, 1.0)
            // The noise term is a Gaussian sample times 1.0E-5 minus 5.0E-6, so a sample of 0
            // gives -0.000005.
            val change = tickStep * 0.0015 + (noise * 5.0E-6 * 2 - 5.0E-6)
            // Example: previous 1.0500, base 1.0517 gives step 1.0 and change near 0.0015, so
            // the price reaches about 1.0515. Rising and falling moves share the same 0.0015 cap.
            val clampedChange = clamp(change, -0.0015, 0.0015)
            val newPrice = previousPrice + clampedChange
            return CommonChartEntryPoint(symbol, currentTimeMillis, newPrice.toFloat(), currentTimeMillis)
        }
    }
}
