package com.welmefen.core.backend.abstractModels

import com.google.gson.annotations.SerializedName

/**
 * Typed payload under "msg"; subclasses usually fill it from init.
 */
abstract class WebSocketRequestImpl<T : Any?> : WebSocketRequestAbstractImpl() {
    @SerializedName(value = "msg")
    @JvmField
    protected var message: T? = null

    /** The payload under the name some requests set it by. */
    protected var requestMessage: T?
        get() = message
        set(value) {
            message = value
        }

    fun setMessage(message: T) {
        this.message = message
    }
}
