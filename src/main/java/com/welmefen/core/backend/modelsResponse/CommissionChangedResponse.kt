/*
 * Maps a commission-changed websocket message onto CommonCommissionChanged. The parsed message
 * holds an instrument type, an active id and a nested commission value, and toCommon reduces these
 * to three values. It falls back to defaults when the message or any of its fields is absent.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.CommonCommissionChanged
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest.InstrumentType
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName
import unnamed.ProfileResult

class CommissionChangedResponse : WebSocketResponseImpl<CommissionChangedResponse.Message>(),
    ProfileResult {

    override fun toCommon(): CommonCommissionChanged {
        // Only the exact string "turbo-option" yields TURBO; a missing message or any other type
        // string maps to BINARY.
        val commonInstrumentType = when (message?.instrumentType) {
            "turbo-option" -> InstrumentType.TURBO
            else -> InstrumentType.BINARY
        }
        val commonActiveId = message?.activeId ?: 0
        // A null message gives a commission of 0, the same value as the Commission default.
        val commonCommission = message?.commission?.value ?: 0
        return CommonCommissionChanged(commonInstrumentType, commonActiveId, commonCommission)
    }

    data class Message(
        @SerializedName("instrument_type")
        var instrumentType: String = "",

        @SerializedName("active_id")
        var activeId: Int = 0,
        var commission: Commission = Commission()
    )

    data class Commission(
        var value: Int = 0
    )
}
