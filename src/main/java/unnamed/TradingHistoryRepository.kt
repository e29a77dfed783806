/*
 * Loads pages of trading history positions, keeping each page in a cache keyed by account type id
 * and page number, and turns the first page into summaries labelled with asset names and icons.
 * fetchPositionsPage resolves the key and returns the cached page or fetches and caches it, all
 * under one mutex. loadPositions builds on it, then waits for the asset list to label rows.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

class TradingHistoryRepository(
    private val cacheProvider: TradingHistoryCache,
    private val remoteProvider: TradingHistoryRemoteProvider,
    appData: AppDataRepository,
    private val assetsProvider: TradingAssetsProvider,
    platformChangesListener: TradingStateHolder,
    accountModeSelectionUseCase: AccountModeSelectionUseCase
) {
    private val mutex = Mutex()

    private val sessionFlow = appData.sessionFlow

    // Emits the account type id used as the cache key for the current session and account mode:
    // the id of the session user's balance for the mode (0 with no user).
    private val accountModeState = appData.sessionFlow
        .combine(accountModeSelectionUseCase.getAccountModeState()) { session, accountMode ->
            session.accountId(accountMode)
        }

    init {
        CoroutineDispatchers.IO.launch {
            platformChangesListener.quoteStateFlow.collect { }
        }

        appData.sessionFlow.combine(platformChangesListener.quoteStateFlow) { source, quoteState ->
            source to quoteState
        }.onEach { }
            .launchIn(CoroutineDispatchers.IO)
    }

    /**
     * Returns null when page 0 or the asset list cannot be had. Returns an empty list, without
     * waiting for assets, when page 0 has no positions. Otherwise it returns only the summaries
     * whose asset was found.
     */
    suspend fun loadPositions(): List<TradingHistoryItem>? {
        val positions = fetchPositionsPage(page = 0) ?: return null
        if (positions.isEmpty()) return emptyList()

        return positions
            .map { it.toHistorySummary() }
            .enrichSummariesWithAssets()
            ?: return null
    }

    suspend fun fetchPositionsPage(page: Int): List<CommonTradingHistory.CommonTradingHistoryPosition>? =
        fetchPositionsPage(page, null)

    /** Page [page] of [mode]'s account (null: the selected account mode's), from the cache or the server. */
    suspend fun fetchPositionsPage(page: Int, mode: AccountMode?): List<CommonTradingHistory.CommonTradingHistoryPosition>? {
        // The lock covers the key lookup, cache check, fetch and store, so calls never interleave
        // between checking and filling the cache.
        return mutex.withLock {
            val accountType = if (mode == null) accountModeState.first() else sessionFlow.value.accountId(mode)
            @Suppress("UNCHECKED_CAST")
            (cacheProvider.getCachedItem(accountType, page) as List<CommonTradingHistory.CommonTradingHistoryPosition>?) ?: run {
                // A null from the server returns null and caches nothing, so the next call asks
                // again; an empty page is cached like any other.
                val items = remoteProvider.fetchPage(
                    page = page,
                    mode = mode,
                ) ?: return@withLock null
                cacheProvider.cacheItem(accountType, page, items)

                items
            }
        }
    }

    suspend fun List<TradingHistoryItem>.enrichSummariesWithAssets(): List<TradingHistoryItem>? {
        // A null from this wait, which is bounded at three seconds and asks for a non-empty value,
        // makes the whole result null.
        val assets = awaitFirstValue(assetsProvider.assetsStore, 3.seconds, AwaitPolicy.NON_EMPTY)
            ?: return null

        // Rows are matched by the id parsed from assetId, with a non-numeric id taken as 0, and
        // unmatched rows are dropped. A resultPercent of 12.7 gives the name followed by " 12%";
        // none gives the bare name.
        return map { summary ->
            assets.find { it.platformAsset.id == (summary.assetId.toIntOrNull() ?: 0) }?.let { asset ->
                summary.copy(
                    nameWithPercent = asset.platformAsset.getNameOrEmpty() + (summary.resultPercent?.toInt()?.let { " $it%" } ?: ""),
                    iconUrl = asset.imageUrl
                )
            }
        }.filterNotNull()
    }
}

/** The trading history's pages and their rows' assets under the name the history's page loader (TradingHistoryPageLoader) gives them. */
typealias TradingHistoryProvider = TradingHistoryRepository
