package unnamed

import java.util.Locale

/**
 * The web pages' language cookie ("lang", set by BaseWebController.syncCookies): a language's
 * value is its two-letter code as the site names it (the site's path segment: Chinese is "cn").
 */
class LanguageCookieManager {

    fun buildKey(language: LanguageModel): String {
        val code = language.code.lowercase(Locale.ROOT)
        return if (code == "zh") "cn" else code
    }
}
