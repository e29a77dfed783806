/*
 * A typed WebSocket reply carrying a list of candles. The historyPoints property maps these one by
 * one into CommonChartEntriesHistoryPoint values that keep id, to, min, max and close.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.ChartEntryPointsHistoryResponseApi
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

class ChartEntryPointsHistoryResponseImpl :
    WebSocketResponseImpl<ChartEntryPointsHistoryResponseImpl.Message>(),
    ChartEntryPointsHistoryResponseApi {

    data class Candle(
        @SerializedName("id")
        private var id: Long = 0L,
        @SerializedName("to")
        private var to: Long = 0L,
        @SerializedName("close")
        private var close: Float = 0F,
        @SerializedName("max")
        private var max: Float = 0F,
        @SerializedName("min")
        private var min: Float = 0F,
    ) {
        /**
         * Copies each field unchanged, so to is not converted to milliseconds the way at is in the
         * single-point reply.
         */
        fun toHistoryPoint() = CommonChartEntriesHistoryPoint(
            id = id,
            to = to,
            min = min,
            max = max,
            close = close
        )
    }

    data class Message(
        @SerializedName("candles")
        val candles: List<Candle>
    )

    @SerializedName("request_id")
    override var requestId: String? = null


    /**
     * Returns an empty list when the message or its candles are missing, so callers never get
     * null. The points keep the order in which the server sent the candles.
     */
    override val historyPoints: List<CommonChartEntriesHistoryPoint>
        get() = message?.candles
            ?.map { it.toHistoryPoint() }
            .orEmpty()

}
