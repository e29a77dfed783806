/*
 * HTTP response holding an optional short-user result, which getUser maps into a CommonShortUser
 * with defaults for fields that are missing.
 */
package com.api.core.backend.repositories.user.models.responses

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.user.models.common.CommonShortUser

data class CommonShortUserResponse(
    private var result: Result? = null
) : HttpResponse<CommonShortUserResponse.Result>() {

    /**
     * Returns null when no result was set.
     */
    fun getUser() = result?.toCommonShortUser()

    data class Result(
        private val email: String? = null,
        private val nickname: String? = null,
        private val country: String? = null,
        private val activated: Boolean? = null,
        private val verified: Boolean? = null
    ) {
        // Missing strings become empty and missing flags become false; for example, a result with
        // only email set gives nickname "" and activated false.
        fun toCommonShortUser(): CommonShortUser =
            CommonShortUser(email ?: "", nickname ?: "", country ?: "", activated ?: false, verified ?: false)
    }
}
