/*
 * Adds a typed msg payload to the inherited action and name fields.
 */
package com.welmefen.core.backend.abstractModels

import com.google.gson.annotations.SerializedName

abstract class WebSocketResponseImpl<T : Any?> : WebSocketResponseAbstractImpl() {
    @SerializedName(value = "msg")
    var message: T? = null
}
