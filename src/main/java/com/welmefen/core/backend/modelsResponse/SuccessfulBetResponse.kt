/*
 * Turns a Gson-parsed bet-opened message into a BetOpenedResponse, or into null when the message
 * or its id is missing. The JSON keys "exp", "value", "act" and "price" map to expiration, strike
 * value, asset id and amount.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.google.gson.annotations.SerializedName

class SuccessfulBetResponse : BetResponseImpl() {
    @SerializedName("msg")
    private var message: Message? = null

    data class Message(
        var id: Long?,
        var created: Long,
        @SerializedName("exp")
        var expiration: Long,
        @SerializedName("value")
        var strikeValue: Double,
        @SerializedName("act")
        var assetId: Int,
        @SerializedName("price")
        var amount: Int
    )


    override fun toResponse() : Any? {
        val message = this.message
        /**
         * id is the only message field checked, so a payload without an id is dropped whatever
         * else it holds; assetId is passed on as text.
         */
        return if (message != null && message.id != null) {
            BetOpenedResponse(
                betId = message.id!!,
                created = message.created,
                expiration = message.expiration,
                amount = message.amount,
                assetId = message.assetId.toString(),
                strikeValue = message.strikeValue
            )
        } else {
            null
        }
    }
}
