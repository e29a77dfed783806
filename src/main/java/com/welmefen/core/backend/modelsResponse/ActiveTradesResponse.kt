/*
 * A typed WebSocket reply that reads request_id from JSON and carries a message holding limit and
 * total counts, both defaulting to zero.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class ActiveTradesResponse : WebSocketResponseImpl<ActiveTradesResponse.Message>() {
    @SerializedName("request_id")
    override var requestId: String? = null


    data class Message(
        val limit: Int = 0,
        val total: Int = 0,
    )
}
