/*
 * Customises a social-login presenter. An OAuth authorisation code is exchanged for an ID token
 * before the inherited captcha-and-sign-in flow runs. Registration builds a request from the
 * account info and captcha, then adds a country code. The user repository and the country-code
 * resolver are kept as properties for these steps.
 */
package unnamed

import android.app.Activity
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.requests.CommonExchangeOAuthCodeRequest
import com.api.feature.analytics.reporters.ReporterApi

class LoginViewModel2(

    appData: TokenUseCoordinator,
    activity: Activity,
    appRepository: AppRepository,
    showDialogUseCase: ShowAlertDialogUseCase,
    initializeExecutorUseCase: InitializeExecutorUseCase,
    socialLoginUseCase: LoginFlowCoordinator,
    isCaptchaRequiredUseCase: IsCaptchaRequiredUseCase,
    private val userRepository: UserRepository,
    logoutManager: AppStartupOrchestrator,
    reporter: ReporterApi,
    private val getCountryCodeUseCase: CountryIdResolver

) : BaseSocialLoginPresenter(
    activity,
    appRepository,
    showDialogUseCase,
    initializeExecutorUseCase,
    socialLoginUseCase,
    isCaptchaRequiredUseCase,
    userRepository,
    logoutManager,
    reporter
) {

    private val socialLoginHelper by lazy { ActivitySocialHelper(activity) }

    override suspend fun loginWithOAuthCode(socialAccountInfo: SocialAccountInfo) {
        val request = CommonExchangeOAuthCodeRequest(socialAccountInfo.authCode)
        // A failed exchange, or a missing token, leaves idToken as an empty string instead of
        // raising an error, and sign-in still goes ahead with it.
        val idToken = userRepository.exchangeOAuthCode(request).getOkOrNull()?.token ?: ""

        // Rebuilds the account info with the exchanged token in place of idToken; userId, email
        // and authCode are carried over.
        val info = SocialAccountInfo(
            userId = socialAccountInfo.userId,
            idToken = idToken,
            email = socialAccountInfo.email,
            authCode = socialAccountInfo.authCode
        )
        checkCaptchaAndSignIn(info)
    }

    override suspend fun registerWithOAuth(
        socialAccountInfo: SocialAccountInfo,
        captcha: String
    ): CommonRegisterOAuthRequest {
        // Positional arguments: idToken, userId and email fill the middle slots, between two
        // leading values and a trailing run of two empty strings, the captcha and null.
        val request = CommonRegisterOAuthRequest(
            null,
            socialAccountInfo.idToken,
            socialAccountInfo.userId,
            socialAccountInfo.email,
            "",
            "",
            captcha,
            null
        )

        // The country code is resolved again on every registration call rather than cached.
        return request.withCountryCode(getCountryCodeUseCase())
    }
}
