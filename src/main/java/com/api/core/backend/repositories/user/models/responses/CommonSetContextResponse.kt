/*
 * Boolean result of a set-context call, false when not given.
 */
package com.api.core.backend.repositories.user.models.responses

data class CommonSetContextResponse(
    private val result: Boolean = false
)
