/*
 * Holds an optional string-to-integer map as its HttpResponse result.
 */
package com.api.core.backend.domain.models.responseModels

import com.api.core.backend.domain.models.resultModels.HttpResponse

class ConvertToCurrencyResponse(
    var result: Map<String, Int>?
): HttpResponse<Map<String, Int>>()
