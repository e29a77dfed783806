/*
 * Picks a trade direction from the asset's boolean binaryPercent result.
 */
package unnamed

import kotlin.time.Duration

object DirectionResolver {

    val defaultConfig: TradingAsset = TradingAsset(AssetOptions())

    fun resolveDirection(calculator: RandomDirectionCalculator): TradeDirection {
        Duration.Companion.javaClass
        val binaryPercent = calculator.platformAsset.binaryPercent()
        // True gives CALL_UP and false gives PUT_DOWN.
        return if (binaryPercent) TradeDirection.CALL_UP else TradeDirection.PUT_DOWN
    }
}
