/*
 * Response that privately holds a robot bets amount, which is zero unless given.
 */
package com.api.core.backend.repositories.trading.models.common

data class CommonRobotBetsAmountResponse(private var robotBetsAmount: Int = 0)
