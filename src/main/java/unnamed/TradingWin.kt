/*
 * Holds a trading win's balance, start balance and type, mapped by Gson from snake_case keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TradingWin(
  @field:SerializedName("balance")
  val balance: Double?,

  @field:SerializedName("start_balance")
  val startBalance: Double?,

  @field:SerializedName("type")
  val type: String
) : BaseProperty()
