/*
 * Routes the registration and auth screens through router and passes each RegistrationCallback
 * event straight to baseRegistrationCallback. The forget-password and Duo auth screens are built
 * on first use. The fragment comes from the AuthFragmentProvider's fragmentProviders map, is
 * cached in FragmentScreens under the provider's entries, and is then navigated to from that
 * cache. checkRegistrationFlow reads the isShow use case, inverts the result, and hands it to
 * handleExperimentResult, which picks the new root screen.
 */
package unnamed

class RegistrationFlowController(
    val router: Router,
    val screensProvider: ScreensProvider,
    val baseRegistrationCallback: RegistrationCallback,
    val isShowUseCaseApi: IsShowUseCase,
    val postOnboardingLocalExperiment: PostOnboardingLocalExperiment,
    val postOnboardingFirstTimeShownProvider: PostOnboardingFirstTimeShown
) : RegistrationCallback, AuthCallbacks {

    fun openForgetPassword() {
        val key = ScreenName.FORGET_PASSWORD.value
        // The cast throws a ClassCastException unless screensProvider is an AuthFragmentProvider,
        // so both fragment openers need that concrete provider.
        val keys = (screensProvider as AuthFragmentProvider).entries

        val entryClass = SocialRegisterViewModelProvider::class.java

        // Create and register the fragment on first use
        if (!FragmentScreens.isCached(entryClass, keys)) {
            // If the map has no provider for the class, or the provider yields null, this throws
            // IllegalStateException instead of navigating.
            var fragment = (screensProvider as AuthFragmentProvider).fragmentProviders[entryClass]?.get() as ScreenFragment?
                ?: throw IllegalStateException(FragmentScreens.errorMessage("No such fragment ", entryClass))

            FragmentScreens.cache(fragment, false, 16, keys,
                FragmentScreens.createScreen(fragment, key, entryClass))
        }

        // Navigation always reads from the cache, so later calls reuse the screen stored by the
        // first call.
        router.navigate(FragmentScreens.cached(entryClass, keys), false)
    }

    override fun openRegistration() {
        router.navigateTo(screensProvider.screen(ScreenName.REGISTRATION_AND_LOGIN.value), false)
    }

    suspend fun checkRegistrationFlow() {
        val result = awaitFirst(isShowUseCaseApi.invoke())
        // This inverts the result: isShow true becomes handleExperimentResult(false), which takes
        // the experiment branch when that experiment is enabled.
        handleExperimentResult(!result)
    }

    override fun openDuoAuth() {
        val key = ScreenName.DUO_AUTH.value
        val keys = (screensProvider as AuthFragmentProvider).entries

        val entryClass = DuoAuthFragment::class.java

        // Create and register the fragment on first use
        if (!FragmentScreens.isCached(entryClass, keys)) {
            var value = (screensProvider as AuthFragmentProvider).fragmentProviders[entryClass]?.get() as ScreenFragment?
                ?: throw IllegalStateException(FragmentScreens.errorMessage("No such fragment ", entryClass))

            FragmentScreens.cache(value, false, 16, keys,
                FragmentScreens.createScreen(value, key, entryClass))
        }

        router.navigate(FragmentScreens.cached(entryClass, keys), false)
    }

    /**
     * For example, with the experiment enabled and useCase false, the root becomes authProvider;
     * with the experiment disabled, the root becomes pushProvider or defaultScreen.
     */
    suspend fun handleExperimentResult(useCase: Boolean) {
        // Condition A: postOnboardingLocalExperiment enabled && !useCase
        if (postOnboardingLocalExperiment.isEnabled && !useCase) {
            // The first-time-shown state is set before the root screen is replaced.
            postOnboardingFirstTimeShownProvider.setState(EmissionState.Registration)

            val screenProvider = screensProvider.authProvider
            router.newRootScreen(screenProvider)
            return
        }

        // Condition B: otherwise route by the isShow use case result
        val isShown = awaitFirst(isShowUseCaseApi.invoke())

        if (isShown) {
            val dest = screensProvider.pushProvider
            router.newRootScreen(dest)
        } else {
            router.newRootScreen(screensProvider.defaultScreen)
        }
    }

    /**
     * Each callback override forwards to baseRegistrationCallback with no added logic.
     */
    override fun onSuccess() {
        baseRegistrationCallback.onSuccess()
    }

    override fun onError() {
        baseRegistrationCallback.onError()
    }

    override fun onLoading() {
        baseRegistrationCallback.onLoading()
    }

    override fun onCancel() {
        baseRegistrationCallback.onCancel()
    }

    override fun onShow() {
        baseRegistrationCallback.onShow()
    }

    override fun onDismiss() {
        baseRegistrationCallback.onDismiss()
    }
}

/** The auth screens' navigation under the name the registration view models take it by (RegistrationController and RegistrationFormViewModel hand this controller over). */
typealias AuthorizationCallbacks = RegistrationFlowController
