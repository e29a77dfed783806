/*
 * Maps a websocket reply holding a page of closed trading positions and turns each position into
 * the shared CommonTradingHistoryPosition model. Gson fills Message with the positions list and a
 * limit. Each TradingHistoryPosition keeps its id, times, pnl and quotes in private fields, and
 * reads amount, currency, direction, asset, bet id and percent from the nested RawEvent's
 * BinaryOptionsOptionChanged. Callers convert a position with toCommonTradingHistoryPosition after
 * parsing. Every nested class compares and hashes field by field, so parsed replies compare by
 * value.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.requestModels.TradingHistoryResponseApi
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName

/**
 * Supplies Message as the payload type of WebSocketResponseImpl and meets
 * TradingHistoryResponseApi through the requestId property below.
 */
class TradingHistoryResponseImpl : WebSocketResponseImpl<TradingHistoryResponseImpl.Message>(), TradingHistoryResponseApi {
    class Message {
        /**
         * Gson builds Message through its no-arg constructor, so this stays an empty list when the
         * positions key is absent from the JSON.
         */
        var positions = listOf<TradingHistoryPosition>()

        var limit = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            // List equality compares positions element by element, so it relies on
            // TradingHistoryPosition.equals.
            if (positions != other.positions) return false
            if (limit != other.limit) return false

            return true
        }

        /**
         * Uses the same fields as equals, so equal messages get equal hashes in hash-based
         * collections.
         */
        override fun hashCode(): Int {
            var result = positions.hashCode()
            result = 31 * result + limit
            return result
        }

        override fun toString(): String {
            return "Message(positions=$positions, limit=$limit)"
        }

    }

    /**
     * Read from the request_id key, and null when that key is absent.
     */
    @SerializedName("request_id")
    override var requestId: String? = null

    /**
     * All fields are private and set by Gson through reflection, so they reach other code only
     * through toCommonTradingHistoryPosition and toString.
     */
    class TradingHistoryPosition {
        /**
         * Defaults to an empty RawEvent, so when raw_event is missing the conversion sees a null
         * option instead of a null raw event.
         */
        @SerializedName("raw_event")
        private var rawEvent = RawEvent()

        private var id = ""

        @SerializedName("open_time")
        private var openTime = 0L

        @SerializedName("close_time")
        private var closeTime = 0L

        /**
         * Stays nullable and passes to the common model unchanged, so a missing pnl gives a null
         * profitAmount.
         */
        @SerializedName("pnl")
        private var profitAmount = null as Double?

        @SerializedName("open_quote")
        private var betValueStart = 0.0

        @SerializedName("close_quote")
        private var betValueEnd = 0.0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TradingHistoryPosition) return false

            if (rawEvent != other.rawEvent) return false
            if (id != other.id) return false
            if (openTime != other.openTime) return false
            if (closeTime != other.closeTime) return false
            if (profitAmount != other.profitAmount) return false
            // compareTo gives doubles a total order, so NaN equals NaN and 0.0 differs from -0.0,
            // which matches how Double.hashCode behaves.
            if (betValueStart.compareTo(other.betValueStart) != 0) return false
            if (betValueEnd.compareTo(other.betValueEnd) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rawEvent.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + openTime.hashCode()
            result = 31 * result + closeTime.hashCode()
            // A null profitAmount hashes as 0 through Kotlin's nullable hashCode.
            result = 31 * result + profitAmount.hashCode()
            result = 31 * result + betValueStart.hashCode()
            result = 31 * result + betValueEnd.hashCode()
            return result
        }

        /**
         * When the option object is null, amount, currency, direction, assetId and profitPercent
         * become null and betId becomes 0. When the option is present, 100 is subtracted from the
         * percent, so a profit_percent of 185 gives 85.
         */
        fun toCommonTradingHistoryPosition(): CommonTradingHistory.CommonTradingHistoryPosition {
            return CommonTradingHistory.CommonTradingHistoryPosition(
                id = id,
                openTime = openTime,
                closeTime = closeTime,
                amount = this.rawEvent.binaryOptionsOptionChanged?.amount,
                currency = this.rawEvent.binaryOptionsOptionChanged?.currency,
                direction = this.rawEvent.binaryOptionsOptionChanged?.direction,
                profitAmount = profitAmount,
                assetId = this.rawEvent.binaryOptionsOptionChanged?.assetId,
                betId = this.rawEvent.binaryOptionsOptionChanged?.betId ?: 0L,
                betValueStart = betValueStart,
                betValueEnd = betValueEnd,
                profitPercent = this.rawEvent.binaryOptionsOptionChanged?.profitPercent?.let { it - 100 }
            )
        }

        override fun toString(): String {
            return "TradingHistoryPosition(" +
                    "rawEvent=$rawEvent, " +
                    "id=$id, " +
                    "openTime=$openTime, " +
                    "closeTime=$closeTime, " +
                    "profitAmount=$profitAmount, " +
                    "betValueStart=$betValueStart, " +
                    "betValueEnd=$betValueEnd)"
        }

        /**
         * Holds the option object Gson reads from the binary_options_option_changed1 key, and null
         * when that key is absent.
         */
        class RawEvent {
            @SerializedName("binary_options_option_changed1")
            var binaryOptionsOptionChanged = null as BinaryOptionsOptionChanged?

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RawEvent) return false

                if (binaryOptionsOptionChanged != other.binaryOptionsOptionChanged) return false

                return true
            }

            override fun hashCode(): Int {
                return binaryOptionsOptionChanged.hashCode()
            }

            override fun toString(): String {
                return "RawEvent(binaryOptionsOptionChanged=$binaryOptionsOptionChanged)"
            }

        }

        /**
         * assetId comes from active_id and betId from option_id. openTime and expirationTime are
         * private, take part only in equals, hashCode and toString, and are not copied into the
         * common model.
         */
        class BinaryOptionsOptionChanged {
            var amount = null as Double?

            var currency = null as String?

            var direction = null as String?

            @SerializedName("open_time")
            private var openTime = null as Int?

            @SerializedName("expiration_time")
            private var expirationTime = null as Int?

            @SerializedName("active_id")
            var assetId = null as Int?

            @SerializedName("option_id")
            var betId = 0L

            /**
             * This is a non-null Int that defaults to 0, so a parsed option with no profit_percent
             * converts to -100 (0 - 100).
             */
            @SerializedName("profit_percent")
            var profitPercent = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BinaryOptionsOptionChanged) return false

                if (amount != other.amount) return false
                if (currency != other.currency) return false
                if (direction != other.direction) return false
                if (openTime != other.openTime) return false
                if (expirationTime != other.expirationTime) return false
                if (assetId != other.assetId) return false
                if (betId != other.betId) return false
                if (profitPercent != other.profitPercent) return false

                return true
            }

            /**
             * profitPercent is added directly as an Int, and null fields hash as 0.
             */
            override fun hashCode(): Int {
                var result = amount.hashCode()
                result = 31 * result + currency.hashCode()
                result = 31 * result + direction.hashCode()
                result = 31 * result + openTime.hashCode()
                result = 31 * result + expirationTime.hashCode()
                result = 31 * result + assetId.hashCode()
                result = 31 * result + betId.hashCode()
                result = 31 * result + profitPercent
                return result
            }

            override fun toString(): String {
                return "BinaryOptionsOptionChanged(" +
                        "amount=$amount, " +
                        "currency=$currency, " +
                        "direction=$direction, " +
                        "openTime=$openTime, " +
                        "expirationTime=$expirationTime, " +
                        "assetId=$assetId, " +
                        "betId=$betId, " +
                        "profitPercent=$profitPercent)"
            }

        }

    }
}
