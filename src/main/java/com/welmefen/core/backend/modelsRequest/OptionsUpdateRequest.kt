/*
 * Describes a WebSocket message named "portfolio.position-changed", version 3.0; only the name and
 * version have defaults, so callers must supply the routing filters: user id, balance id and
 * instrument type.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class OptionsUpdateRequest : WebSocketRequestImpl<OptionsUpdateRequest.Message>() {

    data class Message(

        val name: String = "portfolio.position-changed",
        val version: String = "3.0",
        val params: Params
    )

    data class Params(
        val routingFilters: RoutingFilters
    )

    data class RoutingFilters(
        val userId : Long,
        val balanceId : Long,
        val instrumentType : String
    )

    companion object {
    }
}
