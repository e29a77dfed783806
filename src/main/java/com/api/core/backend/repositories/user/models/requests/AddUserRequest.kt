package com.api.core.backend.repositories.user.models.requests

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * isMobile is an Int rather than a Boolean, and every field may be left null.
 */
data class AddUserRequest(
    @NamedAlias("user_id")
    private var userId: Long?,
    private var country: String?,
    private var currency: String?,
    private var email: String?,
    @NamedAlias("is_mobile")
    private var isMobile: Int?
)
{
    companion object
}
