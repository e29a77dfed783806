/*
 * Request body sending one balance id with a list of bet ids, serialized by Gson as balance_id and
 * deals.
 */
package com.api.core.backend.repositories.trading.models.requests

import com.google.gson.annotations.SerializedName

data class RobotBetsRequest(
    @field:SerializedName("balance_id")
    val balanceId: Long,
    @field:SerializedName("deals")
    val allBetsIds: List<Long>
) {
    companion object
}
