/*
 * Returns a suspend lambda that converts the common request to a ForgotPasswordRequest and posts
 * it to the password recovery path on the auth subdomain. The domain is read each time the lambda
 * runs, not when it is built.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.requests.ForgotPasswordRequest
import com.api.core.backend.repositories.user.models.responses.CommonForgotResponse

fun AppContext.forgotPasswordLambda(
    forgotPasswordRequest: CommonForgotPasswordRequest
): suspend () -> CommonForgotResponse = {
    userApiService.forgotPassword(
        ForgotPasswordRequest.fromCommon(forgotPasswordRequest),
        "https://auth.${domainProvider.getDomain()}/api/v2/recover/password"
    )
}
