/*
 * Builds a reset-training-balance message, version 2.0, with no parameters, and sets it in init so
 * every instance carries its message from construction.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class ResetDemoRequest : WebSocketRequestImpl<ResetDemoRequest.Message>() {

    init {
        setMessage(Message())
    }



    data class Message(
            val name: String = "reset-training-balance",
            val version: String = "2.0"
    )

}
