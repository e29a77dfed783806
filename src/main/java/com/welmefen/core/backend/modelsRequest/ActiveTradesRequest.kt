/*
 * Builds the WebSocket request for a balance's open positions. The constructor takes the balance
 * id, paging values and instrument types, and init wraps them in a Body inside a Message named
 * "portfolio.get-positions", version "4.0", stored as the msg payload. The constructor fields
 * themselves are transient, so they reach the JSON only through that Body, and request_id is
 * filled in later through setRequestId.
 */
package com.welmefen.core.backend.modelsRequest

import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.welmefen.core.backend.abstractModels.WebSocketRequestImpl
import com.google.gson.annotations.SerializedName

data class ActiveTradesRequest(
    @Transient
    private val userBalanceId: Long,
    @Transient
    private val limit: Int,
    @Transient
    private val offset: Int,
    @Transient
    private val instrumentTypes: List<CommonCommissionChangedRequest.InstrumentType>,
    @SerializedName("request_id")
    private var requestId: String? = null
) : WebSocketRequestImpl<ActiveTradesRequest.Message>() {
    init {
        setMessage(
            Message(
                body = Body(
                    limit = limit,
                    offset = offset,
                    userBalanceId = userBalanceId,
                    instrumentTypes = instrumentTypes.map {
                        // Each InstrumentType is sent by its type string, so an empty list yields
                        // an empty instrument_types array.
                        it.type
                    }
                )
            )
        )
    }

    override fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    companion object

    data class Message(
        private val name: String = "portfolio.get-positions",
        private val body: Body,
        private val version: String = "4.0"
    )

    /**
     * SerializedName gives the snake case keys here, while Message fields keep their Kotlin names
     * name, body and version.
     */
    data class Body(
        @SerializedName("limit")
        private val limit: Int,

        @SerializedName("instrument_types")
        private val instrumentTypes: List<String>,

        @SerializedName("user_balance_id")
        private val userBalanceId: Long,
        @SerializedName("offset")
        private val offset: Int,
    )
}
