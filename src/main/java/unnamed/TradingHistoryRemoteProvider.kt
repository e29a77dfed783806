package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryRequest
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

/**
 * The trading history's pages from the server (TradingHistoryRepository's remote side): page [page]
 * of the positions closed on the balance of the selected account mode, [PAGE_SIZE] a page, newest
 * first, over the same window as the history stats (a year back to a week ahead).
 */
class TradingHistoryRemoteProvider(
    private val tradingRepository: TradingRepository,
    private val appData: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
) {

    /**
     * The page's positions on [mode]'s balance (null: the selected account mode's); null when the
     * request failed (an empty list: no more positions).
     */
    suspend fun fetchPage(page: Int, mode: AccountMode? = null): List<CommonTradingHistory.CommonTradingHistoryPosition>? {
        val balanceId = appData.sessionFlow.value.accountId(mode ?: accountModeSelectionUseCase.accountMode.first())
        val now = System.currentTimeMillis()
        val request = CommonTradingHistoryRequest(
            balanceId,
            PAGE_SIZE,
            page * PAGE_SIZE,
            now - ChronoUnit.YEARS.duration.toMillis(),
            now + ChronoUnit.WEEKS.duration.toMillis(),
        )
        return tradingRepository.getTradingHistory(request).getOkOrNull()?.value
    }

    companion object {
        /** Positions a page. */
        const val PAGE_SIZE = 30
    }
}
