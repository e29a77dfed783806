/*
 * Requests initialization data: init stores a Message named "get-initialization-data", version
 * "3.0", with an empty object body as msg. The request_id stays null until setRequestId is called.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class AllAssetsRequest : WebSocketRequestImpl<AllAssetsRequest.Message>() {
    init {
        setMessage(Message())
    }

    @SerializedName("request_id")
    private var requestId: String? = null

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    data class Message(
        private val name: String = "get-initialization-data",
        private val version: String = "3.0",
        private val body: Any = Any()
    )
}
