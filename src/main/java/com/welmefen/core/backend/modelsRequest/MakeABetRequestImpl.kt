/*
 * Builds an option-opening request from a Body the caller fills in completely. The Body is passed
 * unchanged into a fixed-name Message and assigned to the inherited requestMessage at
 * construction. Unlike the other web-socket requests here, it has no request id field.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.MakeABetRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class MakeABetRequestImpl(body: Body) :
        WebSocketRequestImpl<MakeABetRequestImpl.Message>(), MakeABetRequestApi {

    init {
        requestMessage = Message(body = body)
    }

    /**
     * Fields without SerializedName, such as direction, expired and price, keep their Kotlin names
     * in JSON; refundValue and value default to 0.
     */
    data class Body(
        @field:SerializedName("user_balance_id")
        private val userBalanceId: Long,
        @field:SerializedName("active_id")
        private val activeId: Int,
        @field:SerializedName("option_type_id")
        private val optionTypeId: Int,
        private val direction: String,
        private val expired: Long,
        private val price: Int,
        @field:SerializedName("profit_percent")
        private val profitPercent: Int,
        @field:SerializedName("refund_value")
        private val refundValue: Int = 0,
        private val value: Int = 0
    )

    data class Message(
        private val name: String = "binary-options.open-option",
        private val version: String = "1.0",
        private val body: Body
    )

}
