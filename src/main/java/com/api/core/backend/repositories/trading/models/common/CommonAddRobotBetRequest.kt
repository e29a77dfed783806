package com.api.core.backend.repositories.trading.models.common

/** A bet the robot made ([betId]) on the balance [balanceId], to be recorded on our server. */
data class CommonAddRobotBetRequest(
    val balanceId: Long,
    val betId: Long
)
