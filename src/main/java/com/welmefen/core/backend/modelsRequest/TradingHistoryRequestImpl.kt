/*
 * Builds the WebSocket request that asks for one page of trading history positions, sent as
 * message get-history-positions version 2.0. The constructor arguments are @Transient, so Gson
 * skips them. The init block copies them into a Body, wraps that in a Message and stores it in the
 * inherited message property. As a result, only request_id and the message reach the JSON. equals
 * and hashCode cover the raw arguments plus the request ID, so two requests for the same page
 * compare unequal once they carry different IDs.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.TradingHistoryRequestApi
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

/**
 * limit and offset go into the body unchanged, so the caller owns the paging state: limit 20 with
 * offset 40 is sent as "limit":20,"offset":40.
 */
class TradingHistoryRequestImpl(
        @Transient private val userBalanceId: Long,
        @Transient private val limit: Int,
        @Transient private val offset: Int,
        @Transient private val startTimeSeconds: Long,
        @Transient private val endTimeSeconds: Long,
        @Transient private val instrumentTypes: List<CommonCommissionChangedRequest.InstrumentType>
) : WebSocketRequestImpl<TradingHistoryRequestImpl.Message>(), TradingHistoryRequestApi {
    /**
     * This is the only way to change the ID after construction, and it changes equals and
     * hashCode, so don't call it while the request is a key in a hash-based collection.
     */
    override fun setRequestId(value: String?) {
        requestId = value
    }

    /**
     * Serialized under request_id, and stays null until setRequestId is called.
     */
    @SerializedName("request_id")
    private var requestId: String? = null

    /**
     * Gson writes this as name, version and body keys; name and version are fixed, so only the
     * body differs between instances.
     */
    class Message(private val body: Body) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (name != other.name) return false
            if (body != other.body) return false
            if (version != other.version) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + version.hashCode()
            return result
        }

        override fun toString(): String {
            return "Message(name=$name, body=$body, version=$version)"
        }

        private val name = "get-history-positions"
        private val version = "2.0"


    }

    override fun toString(): String {
        return "TradingHistoryRequestImpl(userBalanceId=$userBalanceId, limit=$limit, offset=$offset, startTimeSeconds=$startTimeSeconds, endTimeSeconds=$endTimeSeconds, instrumentTypes=$instrumentTypes, requestId=$requestId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingHistoryRequestImpl) return false
        if (userBalanceId != other.userBalanceId) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        if (startTimeSeconds != other.startTimeSeconds) return false
        if (endTimeSeconds != other.endTimeSeconds) return false
        if (instrumentTypes != other.instrumentTypes) return false
        if (requestId != other.requestId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userBalanceId.hashCode()
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + startTimeSeconds.hashCode()
        result = 31 * result + endTimeSeconds.hashCode()
        result = 31 * result + instrumentTypes.hashCode()
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    class Body(
            @SerializedName("limit")
            private val limit: Int,
            @SerializedName("offset")
            private val offset: Int,
            @SerializedName("user_balance_id")
            private val userBalanceId: Long,
            @SerializedName("start")
            private val startTimeSeconds: Long,
            @SerializedName("end")
            private val endTimeSeconds: Long,
            @SerializedName("instrument_types")
            private val instrumentTypes: List<String>
    ) {
        /**
         * Value equality over all six fields, matching the fields hashed below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false

            if (limit != other.limit) return false
            if (instrumentTypes != other.instrumentTypes) return false
            if (userBalanceId != other.userBalanceId) return false
            if (offset != other.offset) return false
            if (startTimeSeconds != other.startTimeSeconds) return false
            if (endTimeSeconds != other.endTimeSeconds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = limit
            result = 31 * result + instrumentTypes.hashCode()
            result = 31 * result + userBalanceId.hashCode()
            result = 31 * result + offset
            result = 31 * result + startTimeSeconds.hashCode()
            result = 31 * result + endTimeSeconds.hashCode()
            return result
        }

        override fun toString(): String {
            return "Body(limit=$limit, instrumentTypes=$instrumentTypes, userBalanceId=$userBalanceId, offset=$offset, startTimeSeconds=$startTimeSeconds, endTimeSeconds=$endTimeSeconds)"
        }
    }

    /**
     * Maps each InstrumentType to its type string in list order, so two entries become a
     * two-element instrument_types array and an empty list an empty array. The argument order must
     * match Body's constructor, because several parameters share Int or Long and a swap would
     * still compile.
     */
    init {
        requestId = null
        val types = instrumentTypes.map { it.type }
        val body = Body(limit, offset, userBalanceId, startTimeSeconds, endTimeSeconds, types)

        message = Message(body)
    }

    companion object
}
