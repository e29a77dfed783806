/*
 * Header item for an empty trading history, with a fixed default id.
 */
package unnamed

data class TradingHistoryEmptyHeader(
    override val id: String = "empty_header",
) : GenericItem(id), TradingHistoryUiModel
