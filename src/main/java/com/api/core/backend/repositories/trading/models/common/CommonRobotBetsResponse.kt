/*
 * Response listing robot bet ids beside a separately supplied total.
 */
package com.api.core.backend.repositories.trading.models.common

data class CommonRobotBetsResponse(
    val robotBetIds: List<Long>,
    val total: Int
)
