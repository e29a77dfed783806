/*
 * Turns a response holding a list of strings into a CommonVPN.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.repositories.app_data.models.CommonVPN

data class GetVPNResponse(
    private val result: List<String>?
) : HttpResponse<List<String>>() {

    /**
     * Returns null only when result is null; an empty list still yields a CommonVPN.
     */
    fun toCommonVPN(): CommonVPN? {

        return if (result != null) CommonVPN(result)
        else null
    }
}
