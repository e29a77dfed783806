/*
 * Turns a failed bet reply into a typed error. toCommon uses the text inside the "msg" object and
 * the status code to choose which BetErrorResponse type to build.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.trading.models.common.BetErrorResponse
import com.api.core.backend.repositories.trading.models.common.InsufficientFundsResponse
import com.api.core.backend.repositories.trading.models.common.PairUnavailableError
import com.google.gson.annotations.SerializedName

class ErrorBetResponse : BetResponseImpl() {

    @SerializedName("msg")
    private var message: Message? = null
    private var status: String? = null

    private companion object {
        const val INSUFFICIENT_FUNDS_CODE = "4100"

        // Status codes reported when the traded pair cannot be used
        val PAIR_UNAVAILABLE = listOf("4119", "4117", "4102", "4103", "4104", "4115")
    }

    override fun toCommon(): BetErrorResponse? {
        // Without error text there is nothing to report, so the result is null even when a status
        // is set.
        if (message?.message == null) return null
        // Status "4100" gives InsufficientFundsResponse, and any code in PAIR_UNAVAILABLE gives
        // PairUnavailableError. A null or unlisted status falls to the generic BetErrorResponse.
        return when (status) {
            INSUFFICIENT_FUNDS_CODE -> InsufficientFundsResponse(
                errorMessage = message?.message, status = status
            )

            in PAIR_UNAVAILABLE -> PairUnavailableError(
                errorMessage = message?.message, status = status
            )

            else -> BetErrorResponse(
                errorMessage = message?.message, status = status
            )
        }
    }

    data class Message(
        var message: String? = null
    )
}
