/*
 * Wraps a caller-built Message in a WebSocket request whose only varying part is the message name.
 * Each Message carries version 1.0 and its own new Params, whose routingFilters is a bare Any.
 * Gson writes that bare object as an empty JSON object.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl

class UpdateBalancesRequest (message: Message): WebSocketRequestImpl<UpdateBalancesRequest.Message>() {

    init {
        this.message = message
    }

    companion object {
        private val NAME = "internal-billing.balance-changed"
        private val AUTH_NAME = "internal-billing.auth-balance-changed"
    }

    /**
     * The caller chooses the name, and it is the only input; version and params are fixed at
     * construction.
     */
    class Message (private val name: String) {

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + version.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (name != other.name) return false
            if (version != other.version) return false
            if (params != other.params) return false

            return true
        }

        private val version = "1.0"

        /**
         * Each Message gets a fresh Params, so comparing two Messages also compares two distinct
         * Params objects.
         */
        private val params = Params()
        override fun toString(): String {
            return "Message(name=$name, version=$version, params=$params)"
        }
    }

    /**
     * Any uses identity equality, so a Params equals only itself. A Message therefore equals
     * another only when both are the same instance.
     */
    class Params {

        private val routingFilters: Any = Any()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (routingFilters != other.routingFilters) return false

            return true
        }

        override fun hashCode(): Int {
            return routingFilters.hashCode()
        }

        override fun toString(): String {
            return "Params(routingFilters=$routingFilters)"
        }


    }
}
