/*
 * Holds the message text and optional description of a websocket error reply.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseAbstractImpl

class ErrorResponse : WebSocketResponseAbstractImpl() {
    var message: String = ""
    var description: String? = null
}
