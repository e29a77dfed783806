/*
 * Builds the WebSocket request for aggregated trading history statistics, sent as message
 * get-history-stats version 1.0. It follows the same flow as the positions request but has no
 * limit or offset. The @Transient constructor arguments are skipped by Gson, and init turns them
 * into a Body inside a Message stored in the inherited message property. The request ID starts
 * null and is filled later through setRequestId. Equality and hashing cover the raw arguments and
 * that ID.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.TradingHistoryStatsRequestApi
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

/**
 * userBalanceId, the time bounds and the instrument types are the whole query; the same values
 * always produce the same body.
 */
class TradingHistoryStatsRequestImpl(
        @Transient private val userBalanceId: Long,
        @Transient private val startTimeSeconds: Long,
        @Transient private val endTimeSeconds: Long,
        @Transient private val instrumentTypes: List<CommonCommissionChangedRequest.InstrumentType>
) : WebSocketRequestImpl<TradingHistoryStatsRequestImpl.Message>(), TradingHistoryStatsRequestApi {
    /**
     * Assigning an ID alters equals and hashCode, so set it before storing the request in
     * hash-based collections.
     */
    override fun setRequestId(value: String?) {
        requestId = value
    }

    @SerializedName("request_id")
    private var requestId: String? = null

    /**
     * The name and version are fixed per class, so two Messages are equal exactly when their
     * bodies are equal.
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

        /**
         * These property names become the JSON keys name and version, so renaming them changes
         * what the server receives.
         */
        private val name = "get-history-stats"
        private val version = "1.0"
    }

    /**
     * The wire keys come from the annotations, and start and end are forwarded untouched from the
     * constructor.
     */
    class Body(
            @SerializedName("user_balance_id")
            private val userBalanceId: Long,
            @SerializedName("start")
            private val startTimeSeconds: Long,
            @SerializedName("end")
            private val endTimeSeconds: Long,
            @SerializedName("instrument_types")
            private val instrumentTypes: List<String>
    ) {
        override fun toString(): String {
            return "Body(instrumentTypes=$instrumentTypes, userBalanceId=$userBalanceId, startTimeSeconds=$startTimeSeconds, endTimeSeconds=$endTimeSeconds)"
        }

        /**
         * Compares every field, in the same set that hashCode combines, so equal bodies always
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false

            if (instrumentTypes != other.instrumentTypes) return false
            if (userBalanceId != other.userBalanceId) return false
            if (startTimeSeconds != other.startTimeSeconds) return false
            if (endTimeSeconds != other.endTimeSeconds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = instrumentTypes.hashCode()
            result = 31 * result + userBalanceId.hashCode()
            result = 31 * result + startTimeSeconds.hashCode()
            result = 31 * result + endTimeSeconds.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "TradingHistoryStatsRequestImpl(userBalanceId=$userBalanceId, startTimeSeconds=$startTimeSeconds, endTimeSeconds=$endTimeSeconds, instrumentTypes=$instrumentTypes, requestId=$requestId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingHistoryStatsRequestImpl) return false
        if (userBalanceId != other.userBalanceId) return false
        if (startTimeSeconds != other.startTimeSeconds) return false
        if (endTimeSeconds != other.endTimeSeconds) return false
        if (instrumentTypes != other.instrumentTypes) return false
        if (requestId != other.requestId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userBalanceId.hashCode()
        result = 31 * result + startTimeSeconds.hashCode()
        result = 31 * result + endTimeSeconds.hashCode()
        result = 31 * result + instrumentTypes.hashCode()
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    /**
     * Converts each InstrumentType to its type string, keeping order; for example a single-entry
     * list yields a one-element instrument_types array. Body's parameters take userBalanceId,
     * start, end, types in that order, and swapping the two Long time values would still compile.
     */
    init {
        requestId = null
        val types = instrumentTypes.map { it.type }
        val body = Body(userBalanceId, startTimeSeconds, endTimeSeconds, types)
        message = Message(body)
    }

    companion object
}
