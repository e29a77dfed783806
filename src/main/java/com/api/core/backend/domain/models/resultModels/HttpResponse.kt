package com.api.core.backend.domain.models.resultModels

/**
 * Every field is null here and never assigned in this class.
 */
abstract class HttpResponse<T: Any?> {
    private val message: String? = null
    val code: Int? = null
    val status: String? = null

    /** The response's payload; null unless a subclass carries one. */
    open fun getResult(): T? = null
}
