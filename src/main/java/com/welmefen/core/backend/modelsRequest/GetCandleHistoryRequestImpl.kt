/*
 * Builds a get-candles message, version 2.0, for one asset, bounded by optional from and to ids
 * and an optional time. The constructor turns its arguments into a Body, where timeFrame is sent
 * as size and the millisecond time becomes seconds under "to", and passes the wrapping Message to
 * setMessage. The outer object keeps the original millisecond value and also a request_id set
 * later through setRequestId. Its equals, hashCode and toString cover both, so two requests that
 * differ only in request id are unequal.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.domain.models.requestModels.GetCandleHistoryRequestApi
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

class GetCandleHistoryRequestImpl(
    private val assetId: Int,
    private val toId: Long?,
    private val fromId: Long?,
    private val candleIdTimeMillis: Long?,
    private val timeFrame: Int,
) : WebSocketRequestImpl<GetCandleHistoryRequestImpl.Message>(), GetCandleHistoryRequestApi {

    /**
     * Null until setRequestId runs, and Gson omits null fields by default, so the field is
     * serialized only once it has been set.
     */
    @SerializedName("request_id")
    private var requestId: String? = null

    /**
     * Body takes fromId before toId, the reverse of this constructor's order, so the two are
     * swapped here. Integer division truncates, so 90,500 ms becomes 90 s, and a null time stays
     * null.
     */
    init {
        // The request body carries the candle time in seconds
        val body = Body(assetId, fromId, toId, timeFrame, candleIdTimeMillis?.div(1000L))
        setMessage(Message(body))
    }

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    override fun toString(): String {
        return "GetCandleHistoryRequestImpl(assetId=$assetId, toId=$toId, fromId=$fromId," +
                " candleIdTimeMillis=$candleIdTimeMillis, requestId=$requestId, timeFrame=$timeFrame)"
    }

    override fun equals(other: Any?): Boolean {
        return other is GetCandleHistoryRequestImpl
                && other.assetId == assetId
                && other.toId == toId
                && other.fromId == fromId
                && other.candleIdTimeMillis == candleIdTimeMillis
                && other.requestId == requestId
                && other.timeFrame == timeFrame
    }

    /**
     * Folds the same fields that equals compares, in declaration order, with each null field
     * counting as 0.
     */
    override fun hashCode(): Int {
        var result = assetId
        result = 31 * result + (toId?.hashCode() ?: 0)
        result = 31 * result + (fromId?.hashCode() ?: 0)
        result = 31 * result + (candleIdTimeMillis?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + timeFrame
        return result
    }

    class Message(private val body: Body) {
        private val name = "get-candles"

        private val version = "2.0"

        override fun toString(): String {
            return "Message(name=$name, body=$body, version=$version)"
        }


        override fun hashCode() =
            (name.hashCode() * 31 + body.hashCode()) * 31 + version.hashCode()


        override fun equals(other: Any?) = other is Message
                && name == other.name
                && body == other.body
                && version == other.version

    }


    class Body(
        @SerializedName("active_id")
        private val assetId: Int,
        @SerializedName("from_id")
        private val fromId: Long?,
        @SerializedName("to_id")
        private val toId: Long?,
        @SerializedName("size")
        private val size: Int,
        @SerializedName("to")
        private val candleIdTimeSeconds: Long?,
    ) {
        /**
         * Always true and part of equals, so every Body sends only_closed as true.
         */
        @SerializedName("only_closed")
        private val onlyClosed: Boolean = true

        override fun toString(): String {
            return "Body(assetId=$assetId, fromId=$fromId, toId=$toId, size=$size, onlyClosed=$onlyClosed," +
                    " candleIdTimeSeconds=$candleIdTimeSeconds)"
        }

        override fun equals(other: Any?): Boolean {
            return other is Body
                    && other.assetId == assetId
                    && other.fromId == fromId
                    && other.toId == toId
                    && other.size == size
                    && other.onlyClosed == onlyClosed
                    && other.candleIdTimeSeconds == candleIdTimeSeconds
        }

        override fun hashCode(): Int {
            var result = assetId
            result = 31 * result + (fromId?.hashCode() ?: 0)
            result = 31 * result + (toId?.hashCode() ?: 0)
            result = 31 * result + size
            // The boolean enters the hash as 1 or 0.
            result = 31 * result + (if (onlyClosed) 1 else 0)
            result = 31 * result + (candleIdTimeSeconds?.hashCode() ?: 0)
            return result
        }
    }

    companion object
}
