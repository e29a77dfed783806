/*
 * Country entry pairing an integer id with a name that Gson reads from the name_short key.
 */
package com.api.core.backend.repositories.user.models.common

import com.google.gson.annotations.SerializedName

data class CommonCountryId(
    var id: Int,
    @field:SerializedName("name_short")
    var name: String
)
