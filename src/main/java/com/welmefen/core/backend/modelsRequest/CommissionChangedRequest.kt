/*
 * Builds the commission-changed message, version 1.0, for one instrument type. The constructor
 * takes the type's string and nests it in RoutingFilters, then Params, then Message, and hands the
 * result to setMessage from WebSocketRequestImpl. Every nested class defines equals, hashCode and
 * toString over all its fields, so two messages built from the same type string compare equal.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class CommissionChangedRequest(
    instrumentType: CommonCommissionChangedRequest.InstrumentType
) : WebSocketRequestImpl<CommissionChangedRequest.Message>() {

    init {
        setMessage(Message(Params(RoutingFilters(instrumentType.type))))
    }

    class Message(
        private val params: Params
    ) {
        private val name = "commission-changed"

        private val version = "1.0"


        override fun toString(): String {
            return "Message(name=$name, version=$version, params=$params)"
        }

        override fun hashCode() = (name.hashCode() * 31 + version.hashCode()) * 31 + params.hashCode()

        override fun equals(other: Any?) = other is Message && name == other.name && version == other.version && params == other.params
    }


    class Params(
            private val routingFilters: RoutingFilters
    ) {
        override fun toString(): String {
            return "Params(routingFilters=$routingFilters)"
        }

        override fun hashCode() = routingFilters.hashCode()
        override fun equals(other: Any?) = other is Params && routingFilters == other.routingFilters

    }

    class RoutingFilters(

        @SerializedName("instrument_type")
        private val instrumentType: String

    ) {
        /**
         * Fixed at 18 for every instance, so the type string is the only value that differs
         * between messages.
         */
        @SerializedName("user_group_id")
        private val userGroupId: Int = 18

        override fun toString() = "RoutingFilters(instrumentType=$instrumentType, userGroupId=$userGroupId)"

        /**
         * Example: for an instrument type string whose hash is h, the result is h * 31 + 18.
         */
        override fun hashCode() = instrumentType.hashCode().times(31) + userGroupId
        override fun equals(other: Any?) = other is RoutingFilters && instrumentType == other.instrumentType && userGroupId == other.userGroupId

    }


    companion object {
        private const val USER_GROUP_ID = 18
    }
}
