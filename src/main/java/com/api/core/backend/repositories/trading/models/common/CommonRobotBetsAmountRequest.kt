/*
 * Request whose private userId defaults to zero when omitted.
 */
package com.api.core.backend.repositories.trading.models.common

data class CommonRobotBetsAmountRequest(
    private var userId: Long = 0
)
