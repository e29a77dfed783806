/*
 * Holds one set of indicator-trading settings as a Gson-mapped data class. Each property is bound
 * to a snake_case JSON key by @SerializedName, so renaming a Kotlin property does not change its
 * serialized key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Amounts and balances are kept as strings. Only profitFilterSum and balance are nullable, and
 * lossLimit and oneClickDeals are the only booleans.
 */
data class IndicatorsTradingProperty(

    @SerializedName("asset_selection")
    val assetSelection: String,

    @SerializedName("trading_strategy")
    val tradingStrategy: String,

    @SerializedName("trading_asset")
    val tradingAsset: String,

    @SerializedName("technical_indicator")
    val technicalIndicator: String,
    @SerializedName("start_amount")
    val startAmount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("time")
    val time: String,

    @SerializedName("start_balance")
    val startBalance : String,

    @SerializedName("loss_limit")
    val lossLimit : Boolean,

    @SerializedName("profit_filter")
    val profitFilter : String,

    @SerializedName("profit_filter_sum")
    val profitFilterSum : Double?,

    @SerializedName("balance")
    val balance : String?,

    @SerializedName("oneclick_deals")
    val oneClickDeals : Boolean,

    @SerializedName("start_deal_id")
    val startDealId : String
) : BaseProperty()
