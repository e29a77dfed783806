/*
 * Maps the "not_registered" code to CommonError.SocialUserNotExist. Each read of message builds a
 * PlatformHttpError and returns only its code, and each read of error gives a new CommonError
 * instance.
 */
package com.welmefen.core.backend.abstractModels.http.platform_errors

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.welmefen.core.backend.abstractModels.http.PlatformHttpError

internal class UserNotRegistered : PlatformErrorApi {
    override val message: String
        get() = PlatformHttpError(
            field = null,
            message = "This user is not registered",
            code = "not_registered"
        ).code!!
    override val error: CommonError
        get() = CommonError.SocialUserNotExist()
}
