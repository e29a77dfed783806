/*
 * Converts a deposit reply into CommonMakeDeposit. The amounts arrive as strings holding integers.
 * toCommonMakeDeposit places the decimal point six digits in for the main amount and two for the
 * USD amount, and passes the currency through. A missing message is replaced by an empty Message,
 * so both amounts become the text "null".
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.CommonMakeDeposit
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName
import unnamed.ProfileResult

class MakeDepositResponse : WebSocketResponseImpl<MakeDepositResponse.Message>(),
    ProfileResult {

    override fun toCommon(): CommonMakeDeposit {
        return (message ?: Message()).toCommonMakeDeposit()
    }

    data class Message(
        @SerializedName("amount")
        private val amount: String? = null,

        @SerializedName("currency")
        private val currency: String? = null,

        @SerializedName("usd_amount")
        private val usdAmount: String? = null
    ) {

        fun toCommonMakeDeposit(): CommonMakeDeposit {
            return CommonMakeDeposit(
                amount = formatAmount(
                    SIX_DECIMALS_AFTER_DOT_SCALE,
                    amount
                ),
                amountUSD = formatAmount(TWO_DECIMALS_AFTER_DOT_SCALE, usdAmount),
                currency = currency
            )
        }

        private companion object {
            // Treats the amount as an unscaled integer and places the decimal point by the given scale
            fun formatAmount(scale: Int, amount: String?): String {
                // For example, "1234567" at scale 6 gives "1.234567", and "1999" at scale 2 gives
                // "19.99".
                amount?.toLongOrNull()?.let { amountLong ->
                    return BigDecimal.valueOf(amountLong, scale).toString()
                }
                // Input that is null or not an integer gives the literal text "null", not a Kotlin
                // null.
                return "null"
            }
        }
    }

    private companion object {
        const val SIX_DECIMALS_AFTER_DOT_SCALE = 6
        const val TWO_DECIMALS_AFTER_DOT_SCALE = 2
    }
}
