package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class RobotScreenViewModel(
    val appData: TokenUseCoordinator,
    val callback: RobotScreenCallback,
    val robotScreenStateProvider: RobotScreenStateProvider,
    accountSelectionEnabledProvider: AccountSelectionProvider,
    accountModelProviderApi: AccountModelProviderApi,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val currencySignProvider: CurrencySignProvider,
    val robotTrading: RobotTradingViewModel,
    bannerStateProvider: RobotBannerViewModel
) : BaseViewModel() {

    val accountModelFlow = FlowFactory.create(accountModelProviderApi.accountModel)
    val accountModelFlowWrapper = ReadOnlyStateHolder(accountModelFlow)
    val accountModeFlow = FlowFactory.create(accountModelProviderApi.accountMode)
    val accountModeFlowWrapper = ReadOnlyStateHolder(accountModeFlow)
    val accountModeStateFlow = FlowFactory.create(accountModelProviderApi.accountModeState)
    val accountModeStateWrapper = ReadOnlyStateHolder(accountModeStateFlow)
    val appDataFlowWrapper = ReadOnlyStateHolder(appData.isEnabled)
    /** The robot's mood over the user's trading accounts (the app data's list). The first commit's step over it is lost; [robotMood]'s rules are this repository's reading. */
    val robotScreenState = appData.amountFlow.map { it.robotMood() }
    val accountSelectionEnabled = accountSelectionEnabledProvider.getAccountSelectionEnabled
    /**
     * Starts as true and stays so unless another coroutine updates it.
     */
    val accountSelectionEnabledFlow = FlowFactory.create(true)
    val accountSelectionEnabledWrapper = ReadOnlyStateHolder(accountSelectionEnabledFlow)
    val bannerState = bannerStateProvider.getVisibilityFlow

    override fun loadData() {
        // The three loaders run as separate coroutines, so their order of completion is not fixed.
        CoroutineLauncher.launch(this, LoadAccountMode(this, null))
        CoroutineLauncher.launch(this, LaunchContinuation(this, null))
        CoroutineLauncher.launch(this, ObserveCurrencySign(this, null))
    }

    /**
     * Suspends until the session and account mode each yield a first value, then shows the demo or
     * real balance with the currency sign.
     */
    suspend fun refreshAccountName() {
        val avatar = FlowOperators.first(appData.sessionFlow.filterNotNull())
        val mode = FlowOperators.first(accountModeSelectionUseCase.accountModeFlow())
        val balance = if (mode == AccountMode.DEMO) avatar.demoBalance else avatar.realBalance
        val sign = currencySignProvider.getCurrencySymbol()
        // Only amount is replaced; the other fields of the state keep their values.
        accountModeStateFlow.update { it.copy(amount = CurrencyAmount.create(balance, sign)) }
    }

    fun AccountMode.updateBannerState() {
        // DEMO shows the default indicators; any other mode shows real account activation.
        val locale = if (this == AccountMode.DEMO) ScreenStateType.DefaultIndicators else ScreenStateType.RealAccountActivation
        robotScreenStateProvider.setState(locale)
    }

    /** The robot's mood on the account-selection part (AccountSelectionFragment shows it). */
    enum class RobotScreenState { Default, Happy, Sad, Sad2 }

    /** Whether an account card of the account-selection part is shown. */
    enum class UtilityAccountState { Shown, Hidden }
}

/** The activity's view-model factory keys this view model (the one AccountSelectionFragment reads) under this name. */
typealias DataSourceViewModel = RobotScreenViewModel
