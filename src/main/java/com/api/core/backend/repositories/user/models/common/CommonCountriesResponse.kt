/*
 * Response model holding a list of country entries, each an id and a name.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonCountriesResponse(
    var countries: List<CommonCountryId>
)
