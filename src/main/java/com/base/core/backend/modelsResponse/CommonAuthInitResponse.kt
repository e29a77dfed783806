/*
 * Wraps a single string field named test as one response value.
 */
package com.base.core.backend.modelsResponse

data class CommonAuthInitResponse(
    val test: String
)
