/*
 * Maps the "blocked_country" code to CommonError.RestrictedCountry, the same error
 * PlatformRestrictedCountry gives for "country_not_allowed". Each read of message builds a
 * PlatformHttpError and returns only its code, so the multi-line text it holds is never returned.
 */
package com.welmefen.core.backend.abstractModels.http.platform_errors

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.welmefen.core.backend.abstractModels.http.PlatformHttpError

internal class RestrictedCountry : PlatformErrorApi {
    override val message: String
        get() = PlatformHttpError(
            field = "base",

            message = "Unfortunately, the platform is not available for use in your country.\n" +
                    "If you think you've seen this message by mistake, please contact us at support@company.example\n",
            code = "blocked_country"
        ).code!!
    override val error: CommonError
        get() = CommonError.RestrictedCountry()
}
