/*
 * Carries an order-changed websocket message for the OrderChangedResponseApi contract. It exposes
 * an id and an instrument type, both as nullable strings that stay null when their keys are
 * absent.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.OrderChangedResponseApi
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class OrderChangedResponseImpl : WebSocketResponseImpl<OrderChangedResponseImpl.Message>(),
    OrderChangedResponseApi {

    data class Message(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("instrument_type")
        var instrumentType: String? = null
    )
}
