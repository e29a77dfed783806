/*
 * Wraps a currency name in a "get-currency" message, version 5.0, assigned to the inherited
 * requestMessage at construction. The request id is stored apart from the message and filled in
 * later through setRequestId.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetCurrencyInfoRequest(currencyName: String) :
    WebSocketRequestImpl<GetCurrencyInfoRequest.Message>() {

    @field:SerializedName("request_id")
    private var requestId: String? = null

    init {
        requestMessage = Message(body = Body(currencyName))
    }

    data class Body(private val name: String)

    data class Message(
        private val name: String = "get-currency",
        private val version: String = "5.0",
        private val body: Body
    )

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }
}
