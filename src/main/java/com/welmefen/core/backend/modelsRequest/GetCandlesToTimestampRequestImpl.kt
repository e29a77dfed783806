/*
 * Builds the same candle request as the from-timestamp class, but bounded by a "to" timestamp. The
 * constructor values become a Body inside a fixed-name Message, which is assigned to the inherited
 * requestMessage during construction. The request id is kept outside the message and set later.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.GetCandlesToTimestampRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetCandlesToTimestampRequestImpl(
    private val assetId: Int,
    private val size: Int,
    private val to: Long,
    private val count: Int
) : WebSocketRequestImpl<GetCandlesToTimestampRequestImpl.Message>(), GetCandlesToTimestampRequestApi {

    init {
        requestMessage = Message(body = Body(assetId, size, to, count))
    }

    /**
     * This is declared after the init block, so its null initializer runs after it; if init ever
     * assigned requestId, that value would be overwritten here.
     */
    @field:SerializedName("request_id")
    private var requestId: String? = null

    data class Body(
        @field:SerializedName("active_id")
        private val assetId: Int,
        @field:SerializedName("size")
        private val size: Int,
        @field:SerializedName("to")
        private val to: Long,
        @field:SerializedName("count")
        private val count: Int,
        @field:SerializedName("only_closed")
        private val onlyClosed: Boolean = true
    )

    data class Message(
        private val name: String = "get-candles",
        private val body: Body,
        private val version: String = "2.0"
    )

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    companion object
}
