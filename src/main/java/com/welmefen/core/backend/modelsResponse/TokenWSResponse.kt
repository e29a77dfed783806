/*
 * Response whose message holds a nullable code and ssid, both read as strings.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl

class TokenWSResponse : WebSocketResponseImpl<TokenWSResponse.Message>() {

    data class Message(
        var code: String?,
        var ssid: String?
    )
}
