package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Deposit payload; value and currency are required, the USD value, code, in-app and free flags
 * may be absent.
 */
data class DepositProperty(
    @field:SerializedName("value") val value: String,
    @field:SerializedName("currency") val currencyCode: String,
    @field:SerializedName("value_usd") val valueUSD: String? = null,
    @field:SerializedName("code") val couponCode: String? = null,
    @field:SerializedName("in_app") val inApp: Boolean? = null,
    @field:SerializedName("is_free") val isFree: Boolean? = null
) : BaseProperty()
