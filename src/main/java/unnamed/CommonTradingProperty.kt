/*
 * Holds one set of trading settings as plain values; as a data class it gets value equality and
 * copy.
 */
package unnamed

/**
 * Amounts and time are kept as strings, and only profitFilterSum and balance may be null.
 */
data class CommonTradingProperty(
    val assetSelectionOnOff: String,
    val assetSelectionName: String,
    val tradingStrategy: String,
    val tradingAsset: String,
    val startAmount: String,
    val currency: String,
    val technicalIndicator: String,
    val time: String,
    val startBalance: String,
    val lossLimit: Boolean,
    val profitFilter: String,
    val profitFilterSum: Double?,
    val balance: String?,
    val oneClickDeals: Boolean,
    val startDealId: String,
)
