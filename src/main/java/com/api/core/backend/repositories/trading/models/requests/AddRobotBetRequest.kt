package com.api.core.backend.repositories.trading.models.requests

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Serialized with wire names balance_id and deal_id, so the Kotlin name robotBetId differs from
 * the key sent.
 */
data class AddRobotBetRequest(
    @field:NamedAlias("balance_id")
    val balanceId: Long,
    @field:NamedAlias("deal_id")
    val robotBetId: Long
) {
    companion object
}
