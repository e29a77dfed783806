/*
 * Success result wrapping a non-null value of type T.
 */
package com.api.core.backend.domain.models.resultModels

class ResultOk<out T : Any>(val result: T) : CommonResult<T>() {

}
