/*
 * Caches robot-bets responses per balance and per bet-id list, calling the trading repository only
 * on a miss. One mutex guards the nested map for lookups, stores and the clear run on each quote
 * state emission, so a clear cannot land between a lookup and its store.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsRequest
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RobotBetsCache(
    platformChangesListener: TradingStateHolder,
    private val tradingRepository: TradingRepository,
) {

    // Nested cache: balanceId -> <BetIds Hash -> RobotIds>
    private val cache = mutableMapOf<Long, MutableMap<Int, CommonRobotBetsResponse>>()
    private val mutex = Mutex()

    init {
        // Cached robot ids are dropped whenever the platform changes
        platformChangesListener.quoteStateFlow
            .onEach { mutex.withLock { cache.clear() } }
            .launchIn(CoroutineDispatchers.Default)
    }

    /**
     * The repository call runs while the lock is held, so concurrent callers wait, and a second
     * caller with the same ids gets the stored response instead of a second request.
     */
    suspend fun getRobotIds(balanceId: Long, allBetsIds: ArrayList<Long>): CommonRobotBetsResponse? = mutex.withLock {
        // ArrayList hashing depends on order, so ids [1, 2] and [2, 1] make separate entries.
        val hash = allBetsIds.hashCode()

        val cachedRobotIds = getOrCreateCache(balanceId)[hash]
        if (cachedRobotIds != null) {
            return cachedRobotIds
        }

        val request = CommonRobotBetsRequest(balanceId, allBetsIds)
        // When getOkOrNull yields null, nothing is stored and null is returned, so a later call
        // repeats the request.
        tradingRepository.getRobotBets(request).getOkOrNull()?.also { response ->
            getOrCreateCache(balanceId)[hash] = response
            return response
        }
        return null
    }

    private fun getOrCreateCache(balanceId: Long): MutableMap<Int, CommonRobotBetsResponse> {
        return cache.getOrPut(balanceId) { mutableMapOf() }
    }

}

/** Which of a history page's bets the robot placed, under the name the history's page loader (TradingHistoryPageLoader) gives it. */
typealias TradingHistoryRobotBetsProvider = RobotBetsCache
