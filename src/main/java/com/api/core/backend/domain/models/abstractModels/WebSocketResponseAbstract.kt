/*
 * Base for websocket responses exposing open transient name, request id and action properties.
 */
package com.api.core.backend.domain.models.abstractModels

abstract class WebSocketResponseAbstract {
    @Transient
    open var name: Any? = null

    @Transient
    open var requestId: String? = null


    @Transient
    open var action: String? = null




}
