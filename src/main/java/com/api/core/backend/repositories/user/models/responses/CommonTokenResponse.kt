/*
 * HTTP response with a bare string result, which toResult wraps as a CommonToken.
 */
package com.api.core.backend.repositories.user.models.responses

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.user.models.common.CommonToken
import unnamed.ProfileResult

class CommonTokenResponse : HttpResponse<String>(), ProfileResult {
    private var result: String? = null

    /**
     * A missing result gives a CommonToken holding an empty string instead of null.
     */
    override fun toResult(): Any {
        return CommonToken(result ?: "")
    }
}
