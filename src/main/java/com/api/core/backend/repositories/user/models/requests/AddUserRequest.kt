/*
 * Gson request body of nullable profile fields, with userId and isMobile written to the JSON as
 * user_id and is_mobile.
 */
package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName

data class AddUserRequest(
    @SerializedName("user_id")
    private var userId: Long?,
    private var country: String?,
    private var currency: String?,
    private var email: String?,
    @SerializedName("is_mobile")
    private var isMobile: Int?
)
{
    companion object
}
