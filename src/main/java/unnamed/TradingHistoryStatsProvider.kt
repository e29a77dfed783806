/*
 * Caches two counts for the current account: the trade count from trading history stats and the
 * active trade count, each fetched lazily from the repository on first request. Both cached values
 * are cleared whenever the quote state flow emits. One mutex guards both fields, so a reset and a
 * load never interleave. A loader holds the lock across its repository call, so concurrent callers
 * wait and then reuse the stored result. The account id is taken from the combined session and
 * account-mode flows at load time.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonActiveTrades
import com.api.core.backend.repositories.trading.models.common.CommonActiveTradesRequest
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStats
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStatsRequest
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TradingHistoryStatsProvider(
    platformChangesListener: TradingStateHolder,
    appData: TokenUseCoordinator,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val tradingRepository: TradingRepository,
) {
    /**
     * Recomputed on each emission of either source, and first() suspends until both sources have
     * emitted at least once.
     */
    private val accountModeFlow =
        combine(
            appData.sessionFlow,
            accountModeSelectionUseCase.accountModeFlow
        ) { session, accountMode ->
            session.accountId(accountMode)
        }

    /**
     * Null means never loaded, invalidated, or last fetch failed; getOkOrNull yields null on
     * failure, so the next call retries the request.
     */
    private var tradingHistoryStats: CommonTradingHistoryStats? = null
    private var activeTrades: CommonActiveTrades? = null
    private val mutex = Mutex()

    init {
        // Platform changes invalidate the cached values
        platformChangesListener.quoteStateFlow
            .onEach {
                // Taking the lock makes a reset that arrives during a load wait, then clear the
                // value that load stored.
                mutex.withLock {
                    tradingHistoryStats = null
                    activeTrades = null
                }
            }
            .launchIn(CoroutineDispatchers.io)
    }

    suspend fun loadTradingHistoryStats() : Int?{
        mutex.withLock {
            var cachedStats = tradingHistoryStats
            if (cachedStats == null) {
                // The window runs from one estimated year (ChronoUnit.YEARS is 365.2425 days)
                // before now to seven days after now.
                cachedStats = tradingRepository
                    .getTradingHistoryStats(
                        CommonTradingHistoryStatsRequest(
                            accountModeFlow.first(),
                            System.currentTimeMillis() - ChronoUnit.YEARS.duration.toMillis(),
                            System.currentTimeMillis() + ChronoUnit.WEEKS.duration.toMillis()
                        )
                    ).getOkOrNull()
                tradingHistoryStats = cachedStats
                // Debug message only; it is not logged anywhere
                "Write trading history stats to cache: $cachedStats"
            } else {
                "Read trading history stats from cache: $cachedStats"
            }
            // Null when the fetch failed, so callers must handle a missing count.
            return cachedStats?.tradesCount()
        }
    }
    suspend fun loadActiveTrades() : Int?{
        mutex.withLock {
            var cachedActiveTrades = activeTrades
            if (cachedActiveTrades == null) {
                cachedActiveTrades = tradingRepository
                    .getActiveTrades(
                        CommonActiveTradesRequest(
                            accountModeFlow.first(),
                            100,
                            0
                        )
                    ).getOkOrNull()
                activeTrades = cachedActiveTrades
                // Debug message only; it is not logged anywhere
                "Write trading history stats to cache: $cachedActiveTrades"
            } else {
                "Read trading history stats from cache: $cachedActiveTrades"
            }
            return cachedActiveTrades?.activeTradesCount()
        }
    }
}
