package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import unnamed.NamedAlias

internal class ActiveTradesResponse : WebSocketResponseImpl<ActiveTradesResponse.Message>() {
    @NamedAlias("request_id")
    private var requestId: String? = null

    /**
     * Exposes the parsed "request_id" so a reply can be matched to the request that produced it.
     */
    override fun getRequestId(): String? = requestId

    data class Message(
        val limit: Int = 0,
        val total: Int = 0,
    )
}
