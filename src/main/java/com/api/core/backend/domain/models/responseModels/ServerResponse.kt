/*
 * Holds a server address; connection time and success stay private and nullable.
 */
package com.api.core.backend.domain.models.responseModels

data class ServerResponse(
    val address: String?,
    private val connectionTime: Long?,
    private val success: Boolean?
)
