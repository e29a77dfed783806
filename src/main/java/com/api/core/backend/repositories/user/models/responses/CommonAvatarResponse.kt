/*
 * Wraps an avatar result and maps its url into a CommonAvatar.
 */
package com.api.core.backend.repositories.user.models.responses

import com.api.core.backend.repositories.user.models.common.CommonAvatar

class CommonAvatarResponse {
    private lateinit var result: AvatarResult

    /**
     * Throws if result was never assigned, because it is lateinit.
     */
    fun toCommonAvatar(): CommonAvatar = CommonAvatar(result.url)

    data class AvatarResult(
        val url: String
    )
}
