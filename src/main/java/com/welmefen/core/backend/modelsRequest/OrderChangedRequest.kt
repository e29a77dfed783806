/*
 * Shapes a WebSocket message with no defaults: the caller supplies the name, version and the user
 * id and instrument type filters, and may change any of them later.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class OrderChangedRequest : WebSocketRequestImpl<OrderChangedRequest.Message>() {

    data class Message(
        var name: String,
        var version: String,
        var params: Params)


    data class Params(var routingFilters: RoutingFilters)


    data class RoutingFilters(var userId: Long, var instrumentType: String)

    companion object {
    }
}
