/*
 * Request pairing a balance id with a list of bet ids.
 */
package com.api.core.backend.repositories.trading.models.common

data class CommonRobotBetsRequest(
    val balanceId: Long,
    val allBetsIds: List<Long>
)
