package com.api.core.backend.repositories.user.models.common

/**
 * Holds a login, a password and an optional token, all reassignable; equality covers the three,
 * and a null token only matches another null.
 */
class CommonLoginRequest(var login: String, var password: String, var token: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonLoginRequest) return false

        if (login != other.login) return false
        if (password != other.password) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token adds 0; since every field is a var, reassigning one while the object is a
        // hash key strands it.
        var result = login.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonLoginRequest(login=$login, password=$password, token=$token)"
    }

}
