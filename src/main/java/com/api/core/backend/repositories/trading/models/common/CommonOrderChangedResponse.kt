/*
 * Response naming a changed order by its id and instrument type string.
 */
package com.api.core.backend.repositories.trading.models.common

data class CommonOrderChangedResponse (
    val id: String,
    val instrumentType: String
)
