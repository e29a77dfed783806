/*
 * Decides whether a captcha is needed for a destination, based on the captcha settings from the
 * repository.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CaptchaDestination
import com.api.core.backend.domain.models.responseModels.CommonCaptchaDestinationsResponse
import com.api.core.backend.domain.models.resultModels.getOkOrNull

class IsCaptchaRequiredUseCase(private val appRepositoryApi: AppRepository) {
    suspend fun checkDestination(destination: CaptchaDestination): Boolean {
        // When no OK response comes back, a captcha is required.
        val response = appRepositoryApi.getCaptchaDestinations().getOkOrNull<CommonCaptchaDestinationsResponse>()
            ?: return true
        // Settings match by runtime class, not by equality, and a destination with no matching
        // setting needs no captcha.
        val settingByDestinationClass = response.captchaDestinations
            .find { it::class.java == destination::class.java }
        return settingByDestinationClass?.isCaptchaRequired ?: false
    }
}
