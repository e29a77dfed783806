/*
 * Request body pairing a balance with one robot bet; Gson writes the fields under the keys
 * balance_id and deal_id.
 */
package com.api.core.backend.repositories.trading.models.requests

import com.google.gson.annotations.SerializedName

data class AddRobotBetRequest(
    @field:SerializedName("balance_id")
    val balanceId: Long,
    @field:SerializedName("deal_id")
    val robotBetId: Long
) {
    companion object
}
