/*
 * Holds the routing fields of a WebSocket request behind final setters that subclasses cannot
 * override. Gson by default skips transient fields, so action, token and vector stay out of the
 * JSON even with a SerializedName label, while name is written.
 */
package com.welmefen.core.backend.abstractModels

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.google.gson.annotations.SerializedName

abstract class WebSocketRequestAbstractImpl : WebSocketRequestAbstract() {
    @Transient
    @SerializedName(value = "microserviceName")
    private var action: String? = null

    @SerializedName(value = "name")
    private var name: Any? = null

    @Transient
    private var token: String? = null
    @Transient
    private var vector: Int? = null

    final override fun setName(name: Any?) {
        this.name = name
    }

    final override fun setToken(token: String?) {
        this.token = token
    }

    final override fun setAction(action: String?) {
        this.action = action
    }
}
