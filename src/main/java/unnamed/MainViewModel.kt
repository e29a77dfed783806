/*
 * Opens the app's first screen, then runs a launch action after a one-second pause.
 * navigateToScreen reads the remembered last screen. For any screen except TUTORIAL it navigates
 * there and clears the memory. When none is stored, or it is TUTORIAL, handleLaunch takes the
 * first state from the activity view model and replaces the screen with its mapped destination.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MainViewModel(
    private val screensProvider: ScreensProvider,
    private val router: Router,
    private val lastOpenScreenProvider: LastOpenScreenProvider,
) : MainViewModelApi {

    companion object {
        internal val DEFAULT_TIMEOUT: Duration = 1.toDuration(DurationUnit.SECONDS)

        /**
         * Navigate to current screen
         * [launchAction] - the action that is performed after the navigation and a short wait
         * */
        suspend fun MainViewModel.navigateToScreen(
            viewModel: MainActivityViewModel?,
            launchAction: LaunchAction,
        ) {
            val currentScreen = lastOpenScreenProvider.screen

            if (currentScreen != null && currentScreen != ScreenType.TUTORIAL) {
                when (currentScreen) {
                    ScreenType.GAMES -> {
                        // GAMES passes bankProvider then mediaProvider to replaceAll, instead of
                        // the single mediaProvider that resolveDestination gives GAMES.
                        router.replaceAll(screensProvider.bankProvider, screensProvider.mediaProvider)
                    }

                    else -> router.navigate(currentScreen.resolveDestination())
                }
                // Clearing it means the next start falls through to handleLaunch unless another
                // screen is stored.
                lastOpenScreenProvider.screen = null
            } else {
                handleLaunch(viewModel)
            }
            // Waits for DEFAULT_TIMEOUT before the action runs
            withContext(Dispatchers.Default) {
                delay(DEFAULT_TIMEOUT)
            }
            // Runs only after navigation and the pause finish. If navigation throws, it never
            // runs.
            launchAction.invoke()
        }
    }

    override suspend fun startFirstScreen(viewModel: MainActivityViewModel?, launchAction: LaunchAction) {
        navigateToScreen(viewModel, launchAction)
    }

    private suspend fun handleLaunch(viewModel: MainActivityViewModel?) {
        // A null or differently typed viewModel makes this cast throw.
        val activityViewModel = viewModel as MainActivityViewModelApi
        val collectedFirst: ScreenType = activityViewModel.stateFlow.collectFirst()
        val destination = collectedFirst.resolveDestination()
        router.executeCommand(ReplaceScreen(destination))
    }

    /**
     * This when has no else branch, so each ScreenType needs its own mapping here.
     */
    private fun ScreenType.resolveDestination(): FragmentKey {
        return when (this) {
            ScreenType.BET -> screensProvider.storeProvider
            ScreenType.BANK -> screensProvider.pushProvider
            ScreenType.TUTORIAL -> screensProvider.getProgressFragmentProvider()
            ScreenType.GAMES -> screensProvider.mediaProvider
        }
    }
}
