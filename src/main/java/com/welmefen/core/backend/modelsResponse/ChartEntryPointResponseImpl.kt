/*
 * A typed WebSocket reply carrying one chart point, which is turned into a CommonChartEntryPoint
 * with the active id as a string. toCommonChartEntryPoint returns null when no message was parsed.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.ChartEntryPointResponseApi
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl

class ChartEntryPointResponseImpl : WebSocketResponseImpl<ChartEntryPointResponseImpl.Message>(),
    ChartEntryPointResponseApi {

    data class Message(
        private var active_id: Int = 0,
        private var at: Long = 0L,
        private var id: Long = 0L,
        private var close: Float = 0F,
    ) {
        fun toChartEntryPoint(): CommonChartEntryPoint {
            // A zero at or id makes check throw IllegalStateException, so the conversion fails
            // instead of producing a point.
            check(at != 0L && id != 0L) {
                "incorrect value from WS value should be greater than 0"
            }

            // at arrives in nanoseconds, and dividing by 1,000,000 turns 1,500,000,000 into 1,500
            // milliseconds.
            return CommonChartEntryPoint(
                activeId = active_id.toString(),
                // convert the time to milliseconds
                at = at / 1000000,
                close = close,
                id = id
            )
        }
    }

    override fun toCommonChartEntryPoint(): CommonChartEntryPoint? {
        return message?.toChartEntryPoint()
    }
}
