/*
 * Builds a get-balances message, version 1.0, whose body always lists types_ids 1, 4 and 2. The
 * constructor takes no arguments, so every instance carries an equal message. Only the request_id,
 * set later through setRequestId, tells instances apart.
 */
package com.welmefen.core.backend.modelsRequest

import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetBalancesRequest() : WebSocketRequestImpl<GetBalancesRequest.Message>() {

    /**
     * Stays null until setRequestId is called, and Gson leaves null fields out by default.
     */
    @SerializedName("request_id")
    private var requestId: String? = null

    init {
        setMessage(Message())
    }

    class Message() {
        private val name: String = "get-balances"

        private val version = "1.0"

        private val body = Body()

        override fun toString(): String {
            return "Message(name=$name, version=$version, body=$body)"
        }

        override fun hashCode() = (name.hashCode() * 31 + version.hashCode()) * 31 + body.hashCode()

        override fun equals(other: Any?) = other is Message
                && name == other.name
                && version == other.version
                && body == other.body
    }


    class Body() {
        @SerializedName("types_ids")
        private val typesIds = arrayOf(1, 4, 2).asList()

        override fun toString(): String {
            return "Body(typesIds=$typesIds)"
        }

        override fun hashCode() = typesIds.hashCode()

        override fun equals(other: Any?) = other is Body
                && typesIds == other.typesIds
    }

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

}
