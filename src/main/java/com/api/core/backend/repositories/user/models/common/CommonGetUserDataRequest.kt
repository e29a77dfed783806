/*
 * Bundles four user lookup fields, any of which may be null; equality and hashing cover all four,
 * and a null field matches only another null.
 */
package com.api.core.backend.repositories.user.models.common

class CommonGetUserDataRequest(val email: String?, var currency: String?, var userID: Long?, var country : String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonGetUserDataRequest) return false

        if (userID != other.userID) return false
        if (this.email != other.email) return false
        if (this.currency != other.currency) return false
        if (this.country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from userID rather than the constructor's first field and counts each null as 0,
        // so all-null gives 0 and userID 5 alone gives 5·31³ = 148955.
        var result = userID?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CommonGetUserDataRequest(userID=$userID, email=$email, currency=$currency, country=$country)"
    }
}
