/*
 * Once the activity is ready, handles navigation state and stores the first app locale's language
 * tag, falling back to the system default; if the trader is active, the bet job is cancelled and a
 * new main-dispatcher job is launched.
 */
package unnamed

import java.util.Locale

suspend fun MainActivity.LocaleSyncContinuation() {
    awaitReady(this)
    bottomNavigationListener.handleNavigationState()
    val lang = AppLocales.get().get(0) ?: Locale.getDefault()
    languageUseCaseApi.repository.setLanguage(lang.toLanguageTag())
    val controller = tradingNotificationController
    if (controller.trader.isActive.value) {
        controller.cancelBetJob()
        controller.activeJob = CoroutineBuilders.launch(
            CoroutineDispatchers2.main,
            DefaultScope.scope,
            block = StoryInitSuspendLambda(controller, null)
        )
    }
}
