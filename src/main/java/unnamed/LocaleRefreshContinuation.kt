package unnamed

import java.util.Locale

/**
 * Refreshes the locale on the main dispatcher.
 */
class LocaleRefreshContinuation(
    private val scope: MainActivity,
) {
    /**
     * The locale is resolved before the dispatcher switch, so LocaleUpdate receives a fixed value
     * captured here.
     */
    suspend fun invokeSuspend() {
        // First application locale, or the system default when none is set
        val currentLocale = LocaleSettings.currentLocales()[0]
            ?: Locale.getDefault()

        // Rebuild the locale from its language tag
        val localeCopy = Locale.forLanguageTag(currentLocale.toLanguageTag())

        // Run the actual update on the main dispatcher
        CoroutineLauncher.runInContext(
            context = Dispatchers2.main,
            block   = LocaleUpdate(scope, localeCopy),
        )
    }
}
