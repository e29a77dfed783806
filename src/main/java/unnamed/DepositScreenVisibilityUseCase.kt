package unnamed

import android.content.Context
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The platform page's view model under the names the page (PlatformWebFragment, WebViewFragment)
 * takes it by: the platform screen's choice (MainActivityComponent's provider), the web platform or the
 * prompt to open or download the platform's app.
 */
typealias PlatformViewModel = DepositScreenVisibilityUseCase
typealias PlatformWebViewModel = DepositScreenVisibilityUseCase

/**
 * Keeps its own references to languageCookieManager, languageListCommon, logoutManager and
 * appRepository, which the base class is not given; the other dependencies only pass through to
 * BaseUseCase.
 */
class DepositScreenVisibilityUseCase(
    depositScreenStarter: DepositScreenStarter,
    private val appDataRepository: AppDataRepository,
    eventsFlowsProvider: EventsFlowsProvider,
    private val languageCookieManager: LanguageCookieManager,
    private val languageListCommon: LanguageListCommon,
    reporter: ReporterApi,
    deeplinkManager: DeeplinkManager,
    internal val logoutManager: LogoutManager,
    robotIndicatorProvider: RobotIndicatorProvider,
    showAlertDialogUseCase: ShowAlertDialogUseCase,
    isShowUseCaseApi: IsShowUseCaseApi,
    emailUseCase: EmailUseCase,
    selectAccountModeSelectionUseCaseApi: SelectAccountModeSelectionUseCaseApi,
    private val appRepository: AppRepository
) : BaseUseCase(
    depositScreenStarter,
    appDataRepository,
    eventsFlowsProvider,
    reporter,
    deeplinkManager,
    robotIndicatorProvider,
    showAlertDialogUseCase,
    isShowUseCaseApi,
    emailUseCase,
    selectAccountModeSelectionUseCaseApi
) {

    /**
     * Returns true only when the after-registration flag is set and AppUtils.isAvailable accepts
     * the context; a false flag returns false without checking the context.
     */
    override suspend fun launchDeposit(context: Context): Boolean {
        val isShownDepositScreenAfterRegistration: Boolean =
            SuspendUtils.await(DepositScreenFlags.afterRegistrationFlag())
        // The context check only runs when the first condition holds
        return isShownDepositScreenAfterRegistration && AppUtils.isAvailable(
            context
        )
    }

    /**
     * The platform is open only within a session: when the session's token is gone (a logout),
     * the platform page no longer counts as open (the page runs this on the IO dispatcher).
     */
    suspend fun observeState() {
        appDataRepository.tokenFlow.collect { if (it == null) events.isPlatformOpened.value = false }
    }

    /**
     * The platform page's events ([LoginFormState.progressFlow]): on a resume ([EventsChainType.DESTROY])
     * the page loads again and is not open until its page finished ([launchWebView]); a back press
     * the page does not take ([EventsChainType.BACK]) no longer counts it as open.
     */
    suspend fun observeEvents() {
        events.progressFlow.collect {
            when (it) {
                EventsChainType.DESTROY, EventsChainType.BACK -> events.isPlatformOpened.value = false
            }
        }
    }

    /** The web platform's page finished loading: the platform counts as open (RobotTrading reads it). */
    fun launchWebView() {
        events.isPlatformOpened.value = true
    }
}
