/*
 * Maps the "country_not_allowed" code to CommonError.RestrictedCountry, the same error that
 * RestrictedCountry produces for "blocked_country". Each read of message builds a
 * PlatformHttpError and returns only its code.
 */
package com.welmefen.core.backend.abstractModels.http.platform_errors

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.welmefen.core.backend.abstractModels.http.PlatformHttpError

internal class PlatformRestrictedCountry : PlatformErrorApi {
    override val message: String
        get() = PlatformHttpError(
            field = null,
            message = "Your country is not available for registration",
            code = "country_not_allowed"
        ).code!!

    override val error: CommonError
        get() = CommonError.RestrictedCountry()
}
