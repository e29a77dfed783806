/*
 * Carries one availability flag that alone decides equality; hashCode maps true to 1 and false to
 * 0, so equal events always hash alike.
 */
package com.api.core.backend.repositories.app_data.models

class CommonAvailableAccountEvent(val isAvailable: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonAvailableAccountEvent) return false

        return isAvailable == other.isAvailable
    }

    override fun hashCode(): Int {
        return if (isAvailable) 1 else 0
    }

    override fun toString(): String {
        return "CommonAvailableAccountEvent(isAvailable=$isAvailable)"
    }
}
