/*
 * Tracks a server address with its measurement results; connectionTime starts at Long.MAX_VALUE
 * and success starts at null until assigned.
 */
package com.api.core.backend.repositories.app_data.models

class CommonServer(val address: String) {
    var connectionTime = Long.MAX_VALUE
    var success: Boolean? = null

    /**
     * All three fields enter equals and hashCode, so two servers with the same address stop being
     * equal once either var changes. The default Long.MAX_VALUE hashes to Int.MIN_VALUE.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonServer) return false

        if (address != other.address) return false
        if (connectionTime != other.connectionTime) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + connectionTime.hashCode()
        result = 31 * result + (success?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonServer(address=$address, connectionTime=$connectionTime, success=$success)"
    }
}
