package com.welmefen.core.backend.abstractModels

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Payload read from "msg"; null when absent or not yet parsed.
 */
abstract class WebSocketResponseImpl<T : Any?> : WebSocketResponseAbstractImpl() {
    @NamedAlias(value = "msg")
    var message: T? = null
}
