package com.fensanix.sdk.model.pojo.socket

/**
 * One message of the support chat's websocket: its [type] (e.g. a chat message, typing, an agent
 * update) and the optional text fields that come with it (read by SocketMessageJsonAdapter).
 */
data class SocketMessage(
    val type: String,
    val data: String? = null,
    val id: String? = null,
    val context: String? = null,
    val to: String? = null,
    val from: String? = null,
    val parent: String? = null,
) {
    /** The message's text (its data field), e.g. an agent's status. */
    val text: String? get() = data
}
