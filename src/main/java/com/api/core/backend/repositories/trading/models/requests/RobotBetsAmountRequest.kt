/*
 * Request model holding a single user id, kept as a private mutable property.
 */
package com.api.core.backend.repositories.trading.models.requests

data class RobotBetsAmountRequest(
    private var userId: Long
) {
    companion object
}
