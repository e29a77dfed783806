/*
 * Maps the "user already registered" code to CommonError.EmailAlreadyRegistered. Each read of
 * message builds a PlatformHttpError and returns only its code; each read of error gives a new
 * CommonError instance.
 */
package com.welmefen.core.backend.abstractModels.http.platform_errors

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.welmefen.core.backend.abstractModels.http.PlatformHttpError

internal class EmailAlreadyRegistered : PlatformErrorApi {
    override val message: String
        get() = PlatformHttpError(
            field = "email",
            message = "This email cannot be used",
            code = "user already registered"
        ).code!!

    override val error: CommonError
        get() = CommonError.EmailAlreadyRegistered()
}
