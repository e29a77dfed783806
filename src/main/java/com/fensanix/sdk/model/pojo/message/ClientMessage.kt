package com.fensanix.sdk.model.pojo.message

import java.util.UUID

/**
 * A message the user sends to the support chat: its [type], its text or payload ([data]) and the
 * [id] the client gave it, so the server's echo can be matched to it.
 */
data class ClientMessage(
    val type: String,
    val data: String,
    val id: String = UUID.randomUUID().toString(),
) {
    companion object {
        const val TYPE_TEXT = "message"

        /** A text message. */
        @JvmStatic
        fun createText(text: String): ClientMessage = ClientMessage(TYPE_TEXT, text)
    }
}
