package unnamed

import com.api.core.backend.domain.models.requestModels.MakeABetRequestApi
import com.welmefen.core.backend.modelsRequest.GetCandlesFromTimestampRequestImpl
import com.welmefen.core.backend.modelsRequest.GetCandlesToTimestampRequestImpl

/**
 * Subclasses implement the backend calls; ourSideHttpService is shared with them, and every result
 * is untyped and may be null.
 */
abstract class BackendApiBase constructor(val ourSideHttpService: OurSideHttpService) {

    /** [ourSideHttpService] under the name the repositories' deal calls read it by. */
    val httpService: OurSideHttpService get() = ourSideHttpService

    abstract suspend fun getCandlesFromTimestamp(request: GetCandlesFromTimestampRequestImpl): Any?

    abstract suspend fun getCandlesToTimestamp(request: GetCandlesToTimestampRequestImpl): Any?

    abstract suspend fun makeBet(request: MakeABetRequestApi): Any?
}

/** The trading data source (candles, bets), under the name the repositories inject it by. */
typealias TradingDataSource = BackendApiBase
