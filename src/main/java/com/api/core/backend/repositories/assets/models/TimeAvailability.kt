/*
 * Wraps an optional profit; available only when profit is non-null and nonzero, so 80 gives true
 * while 0 or null give false.
 */
package com.api.core.backend.repositories.assets.models

data class TimeAvailability(val profit: Int?) {
    fun isAvailable(): Boolean = when (profit) {
        null -> false
        else -> profit != 0
    }
}
