package com.api.core.backend.repositories.user.models.common

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * The name field is filled from the payload's name_short key.
 */
data class CommonCountryId(
    var id: Int,
    @field:NamedAlias("name_short")
    var name: String
)
