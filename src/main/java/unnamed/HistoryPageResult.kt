package unnamed

/** A trading history page as the page loader (TradingHistoryPageLoader) gives it. */
sealed class HistoryPageResult {
    /** The page or what it needs could not be loaded. */
    object NoHistoryResult : HistoryPageResult()

    /** No row of the page is of the asked type, but more are expected on the next pages. */
    object EmptyListResult : HistoryPageResult()

    /** The page's rows of the asked type (none: the history ended). */
    data class ResultWithList(val items: List<TradingHistoryItem>) : HistoryPageResult()
}
