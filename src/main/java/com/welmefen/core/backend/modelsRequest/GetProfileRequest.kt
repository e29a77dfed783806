/*
 * Builds a profile request with no parameters; its fixed message is set at construction and the
 * request id is added later.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetProfileRequest : WebSocketRequestImpl<GetProfileRequest.Message>() {

    @field:SerializedName("request_id")
    private var requestId: String? = null

    init {
        requestMessage = Message()
    }

    /**
     * body defaults to a bare Any(), which Gson writes as an empty JSON object.
     */
    data class Message(
        private val name: String = "core.get-profile",
        private val version: String = "1.0",
        private val body: Any = Any()
    )

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }
}
