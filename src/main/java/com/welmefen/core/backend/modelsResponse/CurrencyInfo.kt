/*
 * Holds a websocket reply with minimum and maximum deal amounts as longs, each defaulting to 0
 * when its key is absent.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class CurrencyInfo : WebSocketResponseImpl<CurrencyInfo.Message>() {
    /**
     * Overrides the inherited request id so it is read from the "request_id" JSON key.
     */
    @SerializedName("request_id")
    override var requestId: String? = null

    data class Message(
        @SerializedName("min_deal_amount")
        var minDealAmount: Long = 0,

        @SerializedName("max_deal_amount")
        var maxDealAmount: Long = 0
    )
}
