package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.GetCandlesFromTimestampRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Outgoing "get-candles" request asking for count candles of the given size starting at from;
 * setRequestId fills the request_id field before sending.
 */
data class GetCandlesFromTimestampRequestImpl(
    private val assetId: Int,
    private val size: Int,
    private val from: Long,
    private val count: Int,
    @field:NamedAlias("request_id")
    private var requestId: String? = null
) : WebSocketRequestImpl<GetCandlesFromTimestampRequestImpl.Message>(), GetCandlesFromTimestampRequestApi {

    init {
        // The message is built once here, so later changes to the constructor values never reach
        // requestMessage.
        requestMessage = Message(body = Body(assetId, size, from, count))
    }

    /**
     * only_closed defaults to true, so the request asks for closed candles only unless a caller
     * passes false.
     */
    data class Body(
        @field:NamedAlias("active_id")
        private val assetId: Int,
        @field:NamedAlias("size")
        private val size: Int,
        @field:NamedAlias("from")
        private val from: Long,
        @field:NamedAlias("count")
        private val count: Int,
        @field:NamedAlias("only_closed")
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
