/*
 * Maps a websocket reply whose payload carries only a positions count, with requestId read from
 * the request_id key so it meets TradingHistoryStatsResponseApi.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.TradingHistoryStatsResponseApi
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class TradingHistoryStatsResponseImpl : WebSocketResponseImpl<TradingHistoryStatsResponseImpl.Message>(),
    TradingHistoryStatsResponseApi {
    class Message {
        /**
         * This is a count, not a list. It stays 0 when the key is missing, and hashCode returns it
         * directly.
         */
        var positions = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (positions != other.positions) return false

            return true
        }

        override fun hashCode(): Int {
            return positions
        }

        override fun toString(): String {
            return "Message(positions=$positions)"
        }
    }

    @SerializedName("request_id")
    override var requestId: String? = null
}
