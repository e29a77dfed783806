/*
 * Turns account-screen actions into navigation. Profile editing and settings go through the
 * FlowPresenter router, and the rate-us dialog runs as a coroutine in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AccountRouter(
    val accountCallbacks: FlowPresenterContract,
    val showDialogUseCase: ShowAlertDialogUseCase,
    val packageNameProvider: PackageNameProvider,
    val eventManagerApi: EventManagerApi,
    val appRatingProvider: AppRatingProvider,
) : BaseAccountViewModel() {

    val accountScreenKey = ChatTarget.ACCOUNT.value

    override fun openProfileEdit() {
        // The cast throws ClassCastException if the callbacks are another implementation.
        val presenter = accountCallbacks as FlowPresenter
        val screens = presenter.screensProvider
        val key = ScreenKey.PROFILE.value
        val createdScreens = screens.entries
        // Create and cache the profile screen on first use
        if (!FragmentScreens.isCached(ProfileEditFragment::class.java, createdScreens)) {
            // A missing provider for this fragment class throws IllegalStateException, so
            // ProfileEditFragment must be registered in fragmentProviders.
            val fragment = screens.fragmentProviders[ProfileEditFragment::class.java]?.get()
                ?: throw IllegalStateException(
                    FragmentScreens.errorMessage("No such fragment ", ProfileEditFragment::class.java)
                )
            FragmentScreens.cache(
                fragment, false, 48, createdScreens,
                FragmentScreens.createScreen(fragment, key, ProfileEditFragment::class.java)
            )
        }
        // The screen is read back from the cache in both branches, so later calls reuse the screen
        // made on the first call.
        val screen = FragmentScreens.cached(ProfileEditFragment::class.java, createdScreens)
        presenter.router.navigateTo(screen, false)
    }

    override fun openSettings() {
        val presenter = accountCallbacks as FlowPresenter
        // Settings needs no caching step because the provider supplies the screen directly.
        val screen = presenter.screensProvider.settingsProvider
        presenter.router.navigateTo(screen, false)
    }

    override fun openRateUsDialog() {
        // The coroutine is tied to viewModelScope, so the action is cancelled when this view model
        // is cleared.
        viewModelScope.launch { RateUsScreenShowAction(this@AccountRouter).resume() }
    }
}
