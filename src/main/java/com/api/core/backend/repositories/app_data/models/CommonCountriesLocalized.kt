/*
 * Wraps a country list; equality compares elements in order.
 */
package com.api.core.backend.repositories.app_data.models

data class CommonCountriesLocalized(val countryList: List<CommonCountry>)
