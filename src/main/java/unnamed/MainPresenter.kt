/*
 * Closes the delete or restore screen when it is the current one, running that check at load,
 * after session changes and from an accountModeSelectionUseCase callback. loadScreen and
 * onSessionChanged share the check and the web view preload; loadScreen then processes the profit
 * limit, while onSessionChanged routes to mode selection. keepOpen links collectUser, which sets
 * it, to checkCurrentScreen, which reads it.
 */
package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class MainPresenter(
    val router: Router,
    val navigator: AppNavigator,
    val screensProvider: ScreensProvider,
    val fewStepsStateProvider: FewStepsStateProvider,
    val robotScreenStateProvider: RobotScreenStateProvider,
    appDataRepository: AppDataRepository,
    val preloadedWebViewUseCase: PreloadedWebViewUseCase,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val profitLimitUseCase: ProfitLimitUseCase
) : BasePresenter(appDataRepository) {

    /**
     * Only the delete branch reads it: true finishes one screen, false finishes two.
     * onSessionChanged resets it after routing.
     */
    var keepOpen = false

    fun checkCurrentScreen() {
        when (navigator.currentScreenKey.value) {
            screensProvider.delete.name -> {
                // Leaves one more screen unless it has to stay open
                if (!keepOpen) {
                    router.finish()
                }
                router.finish()
            }
            screensProvider.restore.name -> {
                router.finish()
            }
        }
    }

    override suspend fun loadScreen() {
        fewStepsStateProvider.observeState(this)
        accountModeSelectionUseCase.observeFrom { checkCurrentScreen() }
        checkCurrentScreen()
        preloadedWebViewUseCase.load()
        profitLimitUseCase.process(ProfitLimitSource.MAIN)
    }

    override suspend fun onSessionChanged() {
        accountModeSelectionUseCase.observeFrom { checkCurrentScreen() }
        checkCurrentScreen()
        preloadedWebViewUseCase.load()
        router.handle(screensProvider.selectMode, false)
        keepOpen = false
    }

    suspend fun collectUser() {
        // Suspends until a non-null short user arrives and uses only that first one.
        val data = appDataRepository.shortUser.filterNotNull().first()
        keepOpen = data.isActivated
        collectAppData()
    }
}
