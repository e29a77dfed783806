package unnamed

/**
 * The class only forwards originProvider to AbstractHeaderInterceptor; it adds no members of its
 * own.
 */
class LanguageViewModel(
    private val languageCookieManager: LanguageCookieManager,
    private val languageList: LanguageList,
    private val originProvider: AppDataChecker,
    private val appDataRepository: TokenUseCoordinator,
    private val applicationVersionProvider: ApplicationVersionProvider,
) : AbstractHeaderInterceptor(originProvider) {

}
