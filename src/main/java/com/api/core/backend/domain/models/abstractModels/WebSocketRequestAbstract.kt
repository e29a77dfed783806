/*
 * Base for websocket request models that holds routing fields filled through open setters. Each
 * field is marked transient, which keeps it out of JVM serialization and out of Gson's default
 * output.
 */
package com.api.core.backend.domain.models.abstractModels

abstract class WebSocketRequestAbstract {
    @Transient
    private var name: Any? = null

    @Transient
    private var requestId: String? = null

    @Transient
    private var token: String? = null

    @Transient
    private var vector: Int? = null


    @Transient
    private var action: String? = null

    open fun setName(name: Any?) {
        this.name = name
    }

    open fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    open fun setToken(token: String?) {
        this.token = token
    }

    open fun setAction(action: String?) {
        this.action = action
    }
}
