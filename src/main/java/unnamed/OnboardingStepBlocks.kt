package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The launch's REGISTRATION step (OnboardingStepFunction runs it on the IO dispatcher after the
 * loading screen's event): a new user with no stored account goes to the registration and login
 * screen, which becomes the only screen (no way back to the launch screen).
 */
class AccountSetupBlock(
    private val dependencies: OnboardingDependencies,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screen = dependencies.screensProvider.screen(ScreenName.REGISTRATION_AND_LOGIN.value)
        // The router drives the fragments: it runs on the main thread.
        withContext(Dispatchers.Main) { dependencies.router.newRootScreen(screen) }
    }
}

/**
 * The launch's STUB step (OnboardingStepFunction runs it on the IO dispatcher): the stub
 * onboarding while its passed flag is unset, else the stub game (OnboardingRouteLambda reads the
 * flag and picks the screen; the navigation runs on the main thread).
 */
class StubOnboardingBlock(
    private val dependencies: OnboardingDependencies,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val route = OnboardingRouteLambda(dependencies)
        withContext(Dispatchers.Main) { route.route() }
    }
}
