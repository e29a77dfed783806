/*
 * Builds a candle-history request that starts at a timestamp. The four constructor values go into
 * a Body, which is wrapped in a Message with a fixed name and version and stored in the inherited
 * requestMessage when the object is created. The request id sits beside the message, not inside
 * it, and is set later through setRequestId.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.GetCandlesFromTimestampRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

data class GetCandlesFromTimestampRequestImpl(
    private val assetId: Int,
    private val size: Int,
    private val from: Long,
    private val count: Int,
    @field:SerializedName("request_id")
    private var requestId: String? = null
) : WebSocketRequestImpl<GetCandlesFromTimestampRequestImpl.Message>(), GetCandlesFromTimestampRequestApi {

    /**
     * onlyClosed is never passed here, so every request built by this class keeps its default of
     * true.
     */
    init {
        requestMessage = Message(body = Body(assetId, size, from, count))
    }

    data class Body(
        @field:SerializedName("active_id")
        private val assetId: Int,
        @field:SerializedName("size")
        private val size: Int,
        @field:SerializedName("from")
        private val from: Long,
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
