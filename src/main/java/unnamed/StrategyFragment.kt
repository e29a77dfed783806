/*
 * Shows two strategy buttons for a TokenViewModel built from the injected factory. Each button's
 * click is routed to an index handler, and the view is re-rendered whenever the card or status
 * flow emits.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.combine

class StrategyFragment(
    private val viewModelFactory: ViewModelFactory,
) : ViewModelFragment<TokenViewModel, StrategyBinding>() {

    /**
     * Binding inflation is delegated to StrategyBinding.inflate(inflater, parent, attachToParent).
     */
    override val currentState: Function3<LayoutInflater, ViewGroup?, Boolean, StrategyBinding> = StrategyBinding::inflate

    override fun observeState() {
        binding.firstButton.setOnClickListener { onStrategyButtonClicked(0) }
        binding.secondButton.setOnClickListener { onStrategyButtonClicked(1) }

        // combine emits nothing until both flows have emitted once, then emits again on each later
        // value from either flow.
        collectWhenStarted(
            combine(viewModel.cardFlow, viewModel.statusFlow) { card: Int, status: Int ->
                processState(card to status)
            }
        )
    }

    private fun processState(state: Pair<Int, Int>) {
        binding.apply {
            firstButton.isVisible = true
            secondButton.isVisible = true
        }
    }

    override fun createViewModel(): Lazy<TokenViewModel> = viewModels { viewModelFactory }

    private fun onStrategyButtonClicked(buttonIndex: Int) {
    }
}
