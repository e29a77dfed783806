/*
 * Backs a robot trading panel. It holds the trading button state in a mutable flow, exposes it
 * through a read-only wrapper, and launches two coroutines when observing starts: one refreshes
 * app data and the other collects stub state.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take

class RobotTradingPanelViewModel(
    val robotTrading: RobotTrading,
    val appData: AppDataRepository,
    val reporter: ReporterApi,
    val accountSelectionCallbacks: AccountSelectionCallbacks,
    val robotScreenStateProviderBase: RobotScreenStateProviderBase,
    val accountSelectionEnabledProvider: AccountSelectionProvider,
    val commonActionCallbacksApi: NavigationDependencies,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    val oneClickDealsUseCase: OneClickDealsPreference
) : BaseViewModel() {
    /**
     * Emits at most the first robot state and then completes.
     */
    val tradingFlow = robotTrading.robotStates.take(1)
    /**
     * Starts with all three flags true and the start-trading label in the primary color until
     * something updates it.
     */
    @JvmField val tradingState : MutableStateFlow<TradingButtonState> = StateHolders.create(TradingButtonState(true, true, true, StringResources.start_trading, ColorResources.primary))
    val tradingPanel : ReadOnlyStateHolder<TradingButtonState> = ReadOnlyStateHolder(tradingState)

    /** The robot trading panel's events (the start button part's dispatcher). */
    val events = RobotTradingEvents()

    /**
     * Writes straight into the provider's shared enabled state, so readers of that state see the
     * change.
     */
    fun setAccountSelectionEnabled(enabled: Boolean) {
        accountSelectionEnabledProvider.enabledState.value = enabled
    }

    override fun startObserving() {
        val viewModel: RobotTradingPanelViewModel = this
        CoroutineLauncher.launchOn(viewModel) { appDataRefresh(viewModel) }
        CoroutineLauncher.launchOn(viewModel) { viewModel.collectStubState() }
    }
}
