package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Deposit payload; value and currency are required, the USD value, code, in-app and free flags
 * may be absent.
 */
data class DepositProperty(
    @field:JsonField("value") val value: String,
    @field:JsonField("currency") val currencyCode: String,
    @field:JsonField("value_usd") val valueUSD: String? = null,
    @field:JsonField("code") val couponCode: String? = null,
    @field:JsonField("in_app") val inApp: Boolean? = null,
    @field:JsonField("is_free") val isFree: Boolean? = null
) : BaseProperty()
