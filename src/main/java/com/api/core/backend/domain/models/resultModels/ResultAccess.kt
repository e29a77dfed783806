package com.api.core.backend.domain.models.resultModels

/** The result's value, or null when it is an error. */
fun <T : Any> CommonResult<T>.getOrNull(): T? = getOkOrNull()

/** The result's value; an error result throws IllegalStateException with its error. */
fun <T : Any> CommonResult<T>.requireData(): T = when (this) {
    is ResultOk -> result
    is ResultError -> throw IllegalStateException("No data: $error")
}
