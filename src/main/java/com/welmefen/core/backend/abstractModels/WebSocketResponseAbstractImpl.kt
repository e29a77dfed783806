package com.welmefen.core.backend.abstractModels

import com.api.core.backend.domain.models.abstractModels.WebSocketResponseAbstract
import com.google.gson.annotations.SerializedName

/**
 * Read-only view of the routing fields deserialized from a reply; no setters exist here.
 */
abstract class WebSocketResponseAbstractImpl : WebSocketResponseAbstract() {
    @SerializedName(value = "microserviceName")
    final override var action: String? = null

    @SerializedName(value = "name")
    final override var name: Any? = null

    // action is null when the reply carries no "microserviceName" field.
}
