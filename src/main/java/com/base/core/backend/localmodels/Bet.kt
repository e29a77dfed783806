/*
 * Groups what the code records about one bet: its timing, the possible outcomes, and a result
 * pairing an outcome with a signed amount string.
 */
package com.base.core.backend.localmodels

class Bet {
	data class TimeInfo
		(val durationMillis: Long, val openTimeMillis: Long, val closeTimeMillis: Long)
		
	enum class Successfulness {
		WITH_A_LOSS, WIN_PROFIT, WITH_STANDOFF, RETRY
	}
	
	data class Result
		(val betResult:Successfulness, val amountWithSign: String)
}
