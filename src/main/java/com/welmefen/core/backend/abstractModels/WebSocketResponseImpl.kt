package com.welmefen.core.backend.abstractModels

import unnamed.NamedAlias

/**
 * Payload read from "msg"; null when absent or not yet parsed.
 */
abstract class WebSocketResponseImpl<T : Any?> : WebSocketResponseAbstractImpl() {
    @NamedAlias(value = "msg")
    private var message: T? = null

    fun getMessage(): T? = message
}
