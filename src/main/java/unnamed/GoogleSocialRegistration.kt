/*
 * Supplies the Google-specific parts of the shared social registration flow: the redirect URL to
 * open, a test for whether a loaded URL is a social redirect, and the script to run. The URL is
 * built from app config, the current language and the app set id.
 */
package unnamed

import java.util.Locale

class GoogleSocialRegistration(
    private val subIdProvider: SubIdProvider,
    urlsProvider: UrlsProvider,
    registerUseCase: LoginFlowCoordinator,
    private val appData: AppDataRepository,
    private val languageList: LanguageListCommon,
    scriptsManager: ScriptsManager,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
    appRepository: AppRepository,
) : SocialRegistrationUseCase(
    urlsProvider = urlsProvider,
    registerUseCase = registerUseCase,
    scriptsManager = scriptsManager,
    showAlertDialogUseCase = showAlertDialogUseCase,
    appRepository = appRepository,
) {
    override suspend fun buildRedirectUrl(): String {
        // Prefers the configured login URL; otherwise it builds an https URL from the configured
        // domain, and falls back to a fixed default domain when the config or domain is null.
        val start = appData.commonConfig.value?.loginUrl ?: "https://${appData.commonConfig.value?.domain ?: "iqoption.com"}"
        val language = languageList.currentLanguage().code.lowercase(Locale.ROOT)
        // The lowercased language code is joined on first and the app set id second, giving
        // roughly start/language/appSetId.
        return joinUrl(joinUrl(start, language), subIdProvider.getAppSetId())
    }

    /**
     * A URL counts as a redirect if it contains either marker substring anywhere.
     */
    override fun isSocialRedirect(url: String): Boolean {
        return listOf(
            "/oauth?social",
            "?social=",
        ).any { url.contains(it) }
    }

    override val registrationScript: String = "socialRegistration(\"google\");"
}
