/*
 * Loads one page of trading history, marks each item as robot or platform by asking which of the
 * page's bet ids are robot bets, keeps the requested type and adds asset data. The loader keeps a
 * running count of matched items per type across calls. hasRemainingQuota compares that count with
 * totals from the stats provider to decide whether an empty filtered page means more matches are
 * still expected. A null from any provider, or an error from the quota check, ends the load with
 * NoHistoryResult.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsResponse
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class TradingHistoryPageLoader(
    val tradingHistoryProvider: TradingHistoryProvider,
    appData: AppDataRepository,
    val tradingHistoryStatsProvider: TradingHistoryStatsProvider,
    val tradingHistoryRobotBetsProvider: TradingHistoryRobotBetsProvider,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
) {
    /**
     * The list order follows enum ordinal, so the ordinal index used in loadHistoryPage and
     * indexOf in hasRemainingQuota point to the same count slot.
     */
    private val itemTypes = CollectionsUtils.toList(HistoryItemType.values())
    /**
     * Holds one zero per type at start and only grows, since nothing in this class resets it.
     */
    private val counts =
        ArrayList<Int>(itemTypes.size).apply {
            repeat(itemTypes.size) { add(0) }
        }
    /**
     * Maps the latest session and account mode to an account id, which is later sent to the
     * robot-bets call as balanceId.
     */
    private val tokenFlow =
        combine(
            appData.sessionFlow,
            accountModeSelectionUseCase.accountModeFlow,
        ) { session, mode ->
            session.accountId(mode)
        }

    suspend fun loadHistoryPage(
        page: Int,
        itemType: HistoryItemType,
    ): HistoryPageResult =
        run {
            val token = tokenFlow.first()

            val pageResult =
                tradingHistoryProvider.fetchPositionsPage(page)
                    ?: return HistoryPageResult.NoHistoryResult

            val items = pageResult.map { it.toHistorySummary() }
            val betIds = items.map { it.betId }
            val botBetsResponse =
                tradingHistoryRobotBetsProvider.getRobotIds(
                    balanceId = token,
                    allBetsIds = ArrayList(betIds),
                ) ?: return HistoryPageResult.NoHistoryResult
            val robotSet = botBetsResponse.robotBetIds
            // For example, bet ids 1, 2 and 3 with robot ids {2} give item 2 ROBOT and items 1 and
            // 3 PLATFORM.
            val itemsWithType =
                items.map { item ->
                    val type = if (robotSet.contains(item.betId)) HistoryItemType.ROBOT else HistoryItemType.PLATFORM
                    item.copy(itemType = type)
                }
            val filteredItems =
                itemsWithType.filter { (it.itemType == itemType) || (itemType == HistoryItemType.ALL) }

            // update count
            val index = itemType.ordinal
            // The count is raised before the quota check, so hasRemainingQuota already includes
            // this page's matches.
            counts[index] = counts[index] + filteredItems.size

            val needsMoreData =
                hasRemainingQuota(
                    items,
                    filteredItems,
                    itemType,
                    botBetsResponse,
                ).getOkOrNull() ?: return HistoryPageResult.NoHistoryResult
            val result =
                with(tradingHistoryProvider) { filteredItems.enrichSummariesWithAssets() }
                    ?: return HistoryPageResult.NoHistoryResult

            // When more data is expected, the caller gets EmptyListResult instead of an empty
            // list.
            if (needsMoreData) HistoryPageResult.EmptyListResult else HistoryPageResult.ResultWithList(result)
        }

    // True when nothing on this page matched the filter but more items of that type are still expected.
    suspend fun hasRemainingQuota(
        originalItems: List<RobotBetItem>,
        filteredItems: List<RobotBetItem>,
        itemType: HistoryItemType,
        robotBetsResponse: CommonRobotBetsResponse,
    ): CommonResult<Boolean> {
        // Only a page that had items but none of the one requested type is checked further, and
        // every other case returns false.
        if (filteredItems.isEmpty() && itemType != HistoryItemType.ALL && originalItems.isNotEmpty()) {
            val activeTrades =
                tradingHistoryStatsProvider.loadActiveTrades()
                    ?: return ResultError(CommonError.OtherError())
            // For example, 10 robot bets with 3 active trades gives 7 expected robot items.
            val plannedPages = robotBetsResponse.total - activeTrades
            val total = tradingHistoryStatsProvider.loadTradingHistoryStats()
                    ?: return ResultError(CommonError.OtherError())
            val totalForFilter =
                when (itemType) {
                    HistoryItemType.ROBOT -> plannedPages
                    // With a stats total of 25 and 7 robot items, 18 platform items are expected.
                    HistoryItemType.PLATFORM -> total - plannedPages
                    HistoryItemType.ALL -> total
                }
            val index = itemTypes.indexOf(itemType)
            // Example: 5 counted robot matches against 7 expected gives true.
            return ResultOk(filteredItems.isEmpty() && counts[index] < totalForFilter)
        }
        return ResultOk(false)
    }
}
