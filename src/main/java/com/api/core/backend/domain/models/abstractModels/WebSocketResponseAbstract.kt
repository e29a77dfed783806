package com.api.core.backend.domain.models.abstractModels

abstract class WebSocketResponseAbstract {
    /**
     * Transient fields are skipped by serializers that honour the modifier, so these values are
     * not filled from the payload that way.
     */
    @Transient
    private var name: Any? = null

    @Transient
    private var requestId: String? = null


    @Transient
    private var action: String? = null


    open fun getAction(): String? {
        return action
    }

    open fun getName(): Any? {
        return name
    }



    open fun getRequestId(): String? {
        return requestId
    }


}
