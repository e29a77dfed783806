/*
 * Returns the websocket message, a Long, as its common form, or 0 when the message is missing.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import unnamed.ProfileResult

class CurrentTimeResponse : WebSocketResponseImpl<Long>(), ProfileResult {

    override fun toCommon(): Long = message ?: 0L
}
