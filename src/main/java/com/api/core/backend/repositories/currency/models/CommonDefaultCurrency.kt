/*
 * Wraps one currency id as a value object; equality compares that id and the hash code is the id
 * itself, so equal objects always hash equally.
 */
package com.api.core.backend.repositories.currency.models

class CommonDefaultCurrency internal constructor(
    private var currentId: Int
) {
    override fun toString(): String {
        return "CommonDefaultCurrency(currentId=$currentId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonDefaultCurrency) return false
        val currency = other
        return if (currentId != currency.currentId) false else true
    }

    override fun hashCode(): Int {
        return currentId
    }
}
