/*
 * Bundles the language, version and data collaborators, handing the origin provider to its
 * header-interceptor base; it declares no members of its own.
 */
package unnamed

class LanguageViewModel(
    private val languageCookieManager: LanguageCookieManager,
    internal val languageList: LanguageList,
    private val originProvider: AppDataChecker,
    internal val appDataRepository: TokenUseCoordinator,
    internal val applicationVersionProvider: ApplicationVersionProvider,
) : AbstractHeaderInterceptor(originProvider) {

}
