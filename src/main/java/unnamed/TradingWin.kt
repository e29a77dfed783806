package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * balance and startBalance may be absent in the JSON; type is required.
 */
data class TradingWin(
  @field:JsonName("balance")
  val balance: Double?,

  @field:JsonName("start_balance")
  val startBalance: Double?,

  @field:JsonName("type")
  val type: String
) : BaseProperty()
