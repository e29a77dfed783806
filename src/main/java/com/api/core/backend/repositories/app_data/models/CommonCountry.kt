/*
 * Pairs a country code with its name, and both take part in equality. hashCode is 31 × code hash +
 * name hash, so code "A" with name "B" gives 31·65 + 66 = 2081.
 */
package com.api.core.backend.repositories.app_data.models

class CommonCountry(val code: String, val name: String) {
    override fun toString(): String {
        return "CommonCountry(code=$code, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonCountry) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
