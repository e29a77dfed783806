/*
 * Holds the inputs passed as one value: a required asset and bet duration, plus optional previous
 * bet result and direction, a binary-asset flag, a new chart point and an indicator-signal wait
 * flag.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import java.time.Duration

/**
 * Only asset and betDuration have no defaults, and as a data class it supports copy(...) to vary
 * one field while keeping the rest.
 */
data class DirectionCalculatorParams(

    val asset: TradingAsset,
    val betDuration: Duration,
    /**
     *  Необязательно.
     * */
    val previousBetResult: BetResult? = null,
    /**
     *  Необязательно.
     * */
    val previousBetDirection: TradeDirection? = null,
    /**
     *  Необязательно.
     * */
    val isBinaryAsset: Boolean = false,
    /**
     *  Необязательно.
     * */
    val newPoint: CommonChartEntriesHistoryPoint? = null,
    /**
     *  Необязательно. Если параметр не передан, система установит его в `true`.
     * */
    val needWaitIndicatorSignal: Boolean = true
)
