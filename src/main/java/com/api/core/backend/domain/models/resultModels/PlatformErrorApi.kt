/*
 * Contract for an error with a readable message and a CommonError.
 */
package com.api.core.backend.domain.models.resultModels

interface PlatformErrorApi {
    val message: String
    val error: CommonError
}
