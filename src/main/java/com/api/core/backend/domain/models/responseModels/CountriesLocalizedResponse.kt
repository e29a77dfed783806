/*
 * Parses a localized country list from the JSON countries object and converts it to the common
 * model. The nested Countries class keeps the raw key-value map, and toCommonCountriesLocalized
 * turns each entry into a CommonCountry of key and value.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.app_data.models.CommonCountriesLocalized
import com.api.core.backend.repositories.app_data.models.CommonCountry
import com.google.gson.annotations.SerializedName

class CountriesLocalizedResponse(
    var result: CountriesLocalizedResponse.Countries? = null
) : HttpResponse<CountriesLocalizedResponse.Countries>() {

    data class Countries(
        @SerializedName(value = "countries")
        var countryMap: Map<String, String>
    ) {
        /**
         * The list follows the map's iteration order, and an empty map gives an empty list.
         */
        fun toCommonCountriesLocalized(): CommonCountriesLocalized = CommonCountriesLocalized(
            countryMap.map { entry ->
                CommonCountry(
                    entry.key,
                    entry.value
                )
            }
        )
    }
}
