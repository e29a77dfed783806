/*
 * Pairs an event name with an on/off flag, and both take part in equality.
 */
package com.api.core.backend.repositories.app_data.models

class EventConfig(
    val eventName: String,
    val isActive: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventConfig) return false

        if (eventName != other.eventName) return false
        if (isActive != other.isActive) return false

        return true
    }

    /**
     * The hash is 31 × name hash, plus 1 when active, so the active and inactive entries for one
     * name differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventConfig(eventName=$eventName, isActive=$isActive)"
    }
}
