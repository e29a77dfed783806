/*
 * Model wrapping a single, non-null avatar URL string.
 */
package com.api.core.backend.repositories.user.models.common

data class CommonAvatar(
    val url: String
)
