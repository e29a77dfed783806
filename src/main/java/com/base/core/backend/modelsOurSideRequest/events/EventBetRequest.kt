/*
 * Describes a completed-deal event as a request body: a type string under the JSON key type and a
 * nested Properties object under event_properties. The constructors take plain strings, so callers
 * pass an enum's value rather than the constant. Outer equality relies on Properties.equals, which
 * compares all five fields.
 */
package com.base.core.backend.modelsOurSideRequest.events

import com.google.gson.annotations.SerializedName

internal class EventBetRequest(@SerializedName("type")
                              private val balanceType: String,
                              @SerializedName("event_properties")
	                             private val properties: Properties) {
	
	/**
	 * Each constant's value is a type string; only balanceType, not the enum, is serialized.
	 */
	enum class BetType(val value: String) {
		REAL("real_deal_done"),
		DEMO("demo_deal_done");
	}
	
	/**
	 * Gson writes usdQuantity as qty_usd, startDealId as start_deal_id, tradingStrategy as
	 * trading_strategy and technicalIndicator as technical_indicator, and keeps the name result.
	 */
	class Properties(@SerializedName("qty_usd")
	                 private val usdQuantity: Int,
	                 private val result: String,
	                 @SerializedName("start_deal_id")
	                 private val startDealId: String,
	                 @SerializedName("trading_strategy")
	                 private val tradingStrategy: String,
	                 @SerializedName("technical_indicator")
	                 private val technicalIndicator: String) {
		
		override fun toString(): String =
			"Properties(usdQuantity=$usdQuantity, result=$result, startDealId=$startDealId, " +
				"tradingStrategy=$tradingStrategy, technicalIndicator=$technicalIndicator)"
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other?.javaClass != javaClass) return false
			
			other as Properties
			
			if (usdQuantity != other.usdQuantity) return false
			if (result != other.result) return false
			if (startDealId != other.startDealId) return false
			if (tradingStrategy != other.tradingStrategy) return false
			if (technicalIndicator != other.technicalIndicator) return false
			
			return true
		}
		
		override fun hashCode(): Int {
			// The hash starts from the raw Int, since an Int hashes to itself. With a quantity of
			// 10 and four strings hashing to 0, the result is 10*31^4 = 9235210.
			var result = usdQuantity
			result = 31 * result + this.result.hashCode()
			result = 31 * result + startDealId.hashCode()
			result = 31 * result + tradingStrategy.hashCode()
			result = 31 * result + technicalIndicator.hashCode()
			return result
		}
		
		/**
		 * Lowercase strings a caller passes as Properties.result.
		 */
		enum class BetResult(val value: String) {
			WIN("win"),
			LOSE("lose"),
			STANDOFF("standoff");
		}
	}
	
	override fun toString(): String =
		"EventBetRequest(balanceType=$balanceType, properties=$properties)"
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false
		
		other as EventBetRequest
		
		if (balanceType != other.balanceType) return false
		if (properties != other.properties) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = balanceType.hashCode()
		result = 31 * result + properties.hashCode()
		return result
	}
}
