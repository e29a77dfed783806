/*
 * Failure result wrapping a CommonError; it carries no success value, hence Nothing.
 */
package com.api.core.backend.domain.models.resultModels

class ResultError(val error: CommonError) : CommonResult<Nothing>() {

}
