package com.welmefen.core.backend.abstractModels

import com.api.core.backend.domain.models.abstractModels.WebSocketResponseAbstract
import unnamed.NamedAlias

/**
 * Read-only view of the routing fields deserialized from a reply; no setters exist here.
 */
abstract class WebSocketResponseAbstractImpl : WebSocketResponseAbstract() {
    @NamedAlias(value = "microserviceName")
    private var action: String? = null

    @NamedAlias(value = "name")
    private var name: Any? = null

    /**
     * Null when the reply carries no "microserviceName" field.
     */
    final override fun getAction(): String? = action

    final override fun getName(): Any? = name
}
