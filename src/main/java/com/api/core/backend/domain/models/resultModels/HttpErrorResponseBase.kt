/*
 * Shared parent of error bodies; each subclass narrows the code's type.
 */
package com.api.core.backend.domain.models.resultModels

abstract class HttpErrorResponseBase {
    @Transient
    open val code: Any? = null

    @Transient
    open val message: String? = null
}
