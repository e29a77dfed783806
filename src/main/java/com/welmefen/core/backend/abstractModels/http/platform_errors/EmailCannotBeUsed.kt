/*
 * Maps the "not_found" code to CommonError.InvalidEmail. Each read of message builds a
 * PlatformHttpError and returns only its code, so the readable text is never returned.
 */
package com.welmefen.core.backend.abstractModels.http.platform_errors

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.welmefen.core.backend.abstractModels.http.PlatformHttpError

internal class EmailCannotBeUsed : PlatformErrorApi {
    override val message: String
        get() = PlatformHttpError(
            field = "email",
            message = "Incorrect E-mail address",
            code = "not_found"
        ).code!!

    override val error: CommonError
        get() = CommonError.InvalidEmail()
}
