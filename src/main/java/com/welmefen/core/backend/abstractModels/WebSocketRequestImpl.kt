package com.welmefen.core.backend.abstractModels

import unnamed.NamedAlias

/**
 * Typed payload under "msg"; subclasses usually fill it from init.
 */
abstract class WebSocketRequestImpl<T : Any?> : WebSocketRequestAbstractImpl() {
    @NamedAlias(value = "msg")
    private var message: T? = null

    fun setMessage(message: T) {
        this.message = message
    }
}
