/*
 * Builds a candle-generated message for one asset. The asset id is placed in RoutingFilters as
 * active_id with a size of 1, wrapped in Params and Message, and passed to setMessage. Message
 * carries a name but no version field. The outer class compares and hashes by assetId alone, which
 * is the only input to the nested message, so equal outer objects carry equal messages.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.GetBetRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetBetRequestImpl(
    private val assetId: Int
) : WebSocketRequestImpl<GetBetRequestImpl.Message>(), GetBetRequestApi {

    init {
        // Only assetId is given, so size keeps its default of 1, and the default asset id of 5 is
        // never used from here.
        setMessage(Message(Params(RoutingFilters(assetId = assetId))))
    }

    class Message(private val params: Params) {
        private val name: String = "candle-generated"

        override fun hashCode(): Int {
            return name.hashCode() * 31 + params.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is Message
                    && other.name == name
                    && other.params == params
        }

        override fun toString(): String {
            return "Message(name=$name, params=$params)"
        }
    }

    class Params(
        private val routingFilters: RoutingFilters,
    ) {
        override fun equals(other: Any?): Boolean {
            return other is Params
                    && other.routingFilters == routingFilters
        }

        override fun hashCode(): Int {
            return routingFilters.hashCode()
        }

        override fun toString(): String {
            return "Params(routingFilters=$routingFilters)"
        }
    }

    class RoutingFilters(
            @SerializedName("active_id")
            private val assetId: Int = 5,
            private val size: Int = 1
    ) {
        /**
         * Example: asset 7 with size 1 gives 7 * 31 + 1 = 218.
         */
        override fun hashCode(): Int {
            return assetId * 31 + size
        }

        override fun equals(other: Any?): Boolean {
            return other is RoutingFilters
                    && other.assetId == assetId
                    && other.size == size
        }

        override fun toString(): String {
            return "RoutingFilters(assetId=$assetId, size=$size)"
        }
    }

    companion object {}


    override fun toString(): String {
        return "GetBetRequestImpl(assetId=$assetId)"
    }

    /**
     * Matches equals, which looks only at assetId.
     */
    override fun hashCode(): Int {
        return assetId
    }

    override fun equals(other: Any?): Boolean {
        return other is GetBetRequestImpl
                && other.assetId == assetId
    }

}
