/*
 * Converts a common login request to an SMS request, posts it to the 2FA verify endpoint on the
 * configured auth domain, and maps the reply to a login response.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.repositories.user.models.requests.DuoAuthSendSmsRequest

suspend fun WorkflowRepository.verifyDuoAuthSms(
    request: CommonDuoAuthLoginRequest
): CommonWorkflowLoginResponse {
    val request = DuoAuthSendSmsRequest.fromCommon(request)
    return duoAuthApi.sendDuoAuthSmsCode(request, "https://auth.${authConfig.domain}/api/v2/verify/2fa").toLoginResponse()
}
