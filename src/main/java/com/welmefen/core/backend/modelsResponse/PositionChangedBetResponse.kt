/*
 * Converts a Gson-parsed position-change message into a closed-bet model, or into null when the
 * position is still open or required fields are absent. The message wraps a RawEvent, which wraps
 * BinaryOptionsChanged, and toResponse reads through that chain. A "sold" result gives a
 * closed-by-user response. Any other result gives a closed response whose outcome and profit are
 * profitAmount minus amount.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.trading.models.common.BetClosedByUserResponse
import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.google.gson.annotations.SerializedName
import unnamed.toListLong

class PositionChangedBetResponse : BetResponseImpl() {


    /**
     * Gson fills this from the "msg" key; if the key is absent it stays null and toResponse
     * returns null.
     */
    @SerializedName("msg")
    private var message: Message? = null

    data class Message(
        var status: String,
        @SerializedName("raw_event")
        var rawEvent: RawEvent?,
        @SerializedName("open_quote")
        var openPrice: Double,
        @SerializedName("close_quote")
        var closePrice: Double
    )

    data class RawEvent(
        @SerializedName("binary_options_option_changed1")
        var binaryOptionsChanged: BinaryOptionsChanged?
    )

    data class BinaryOptionsChanged(
        @SerializedName("expiration_time")
        var expiration: Long,
        @SerializedName("option_id")
        var optionId: Long,
        var result: String?,
        @SerializedName("profit_amount")
        var profitAmount: Double?,
        var amount: Int?
    )

    override fun toResponse(): Any? {
        val message = this.message
        /**
         * Every nullable field used below is checked here, so the later !! assertions hold; status
         * "open" yields null.
         */
        return  if (message != null && message.status != "open" && message.rawEvent!= null && message.rawEvent?.binaryOptionsChanged?.result != null && message.rawEvent?.binaryOptionsChanged?.profitAmount != null &&  message.rawEvent?.binaryOptionsChanged?.amount != null) {
            if (message.rawEvent?.binaryOptionsChanged?.result == "sold"){
                BetClosedByUserResponse(
                    optionId = message.rawEvent!!.binaryOptionsChanged!!.optionId.toListLong()
                )
            } else {
                val options = message.rawEvent!!.binaryOptionsChanged!!
                val profitAmount = options.profitAmount
                val optionId = options.optionId
                // The difference is signed: profitAmount 180 with amount 100 gives Win(80), and
                // profitAmount 0 with amount 100 gives Loose(-100).
                val possibility = possibility@{
                    when (message.rawEvent?.binaryOptionsChanged?.result) {
                        "win" -> {
                            val win =
                                (profitAmount!! - options.amount!!.toDouble())
                            BetResult.Win(win)
                        }
                        "loose" -> {
                            val loose =
                                (profitAmount!! - options.amount!!.toDouble())
                            BetResult.Loose(loose)
                        }
                        else -> {
                            // Any result besides "win" and "loose" that passed the "sold" check
                            // ends here.
                            BetResult.Equal
                        }
                    }
                }
                // profitPrice uses the same difference, so it is set even when the outcome is
                // Equal.
                BetClosedResponse(
                    optionId = optionId,
                    betResult = possibility.invoke(),
                    profitPrice = options.profitAmount!! - options.amount!!.toDouble(),
                    openPrice = message.openPrice,
                    closePrice = message.closePrice
                )
            }
        } else {
            return null
        }
    }
}
