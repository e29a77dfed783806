package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The strategy selection sheet's view model (StrategySelectionFragment): [stateFlow] the strategy
 * cards (RobotStrategiesViewModel's: the chosen one selected, PRO cards locked while the demo
 * account is in use, the recommended balances); a card tapped becomes the chosen strategy, unless
 * it is locked.
 */
class StrategySelectionViewModel(
    callbacks: DismissListener,
    strategies: RobotStrategiesViewModel,
    private val strategySelectionUseCase: PreferenceRepository,
) : CallbackDelegatingBase(callbacks) {

    val stateFlow: StateFlow<List<TradingStrategyUi>> = strategies.strategyState

    fun onStrategyClicked(item: TradingStrategyUi) {
        if (item.isBlocked) return
        viewModelScope.launch {
            // stored by its name, as the chosen strategy is read (StrategyConfigFlow); the store takes no enum
            strategySelectionUseCase.update { item.modelStrategy.name }
        }
    }
}
